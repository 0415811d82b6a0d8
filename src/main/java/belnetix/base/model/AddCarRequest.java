/*
 * Builds an authenticated POST that adds one car number to the account; the inherited getRequest
 * posts this object's fields to the path from getUrl.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class AddCarRequest extends BaseLoginRequest {
    public String carNumber;

    public AddCarRequest(String token) {
        super(token);
    }

    /**
     * Returns this so the number can be chained onto the constructor; carNumber stays null until
     * set.
     */
    public AddCarRequest setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/inputCar");
    }

}
