/*
 * Authenticated POST carrying only the inherited token to the car-info path.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class LoadCarsRequest extends BaseLoginRequest {
    public LoadCarsRequest(String token) {
        super(token);
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/carInfo");
    }
}
