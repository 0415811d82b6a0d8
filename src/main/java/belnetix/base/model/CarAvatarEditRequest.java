/*
 * Authenticated POST that sends the car picture value, fixed at construction, to the
 * modify-car-image path.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class CarAvatarEditRequest extends BaseLoginRequest {
    private String picture;

    public CarAvatarEditRequest(String token, String picture) {
        super(token);
        this.picture = picture;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/modifyCarImg");
    }

}
