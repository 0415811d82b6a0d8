/*
 * Authenticated POST to the my-car path. It can carry a car number set through the chaining
 * setter, which stays null until set.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class GetMyCarInfoRequest extends BaseLoginRequest {
    public String carNumber;
    public GetMyCarInfoRequest(String token) {
        super(token);
    }

    public GetMyCarInfoRequest setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/mycar");
    }

}
