/*
 * Authenticated POST that removes the car whose number is set through the chaining setter;
 * carNumber stays null until set.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class RemoveCarRequest extends BaseLoginRequest {
    public String carNumber;

    public RemoveCarRequest(String token) {
        super(token);
    }

    public RemoveCarRequest setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/removeCar");
    }

}
