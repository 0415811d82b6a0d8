/*
 * Authenticated POST that submits one feedback entry, with car number, phone, text and a
 * caller-supplied date value, to the feedback-add path.
 */
package belnetix.base.model;

import belnetix.base.network.ApiHelper;

public class FeedBackRequest extends BaseLoginRequest {
    public String carNumber;
    public String phone;
    public String content;
    public long date;

    public FeedBackRequest(String token, String carNumber, String phone, String content, long date) {
        super(token);
        this.carNumber = carNumber;
        this.phone = phone;
        this.content = content;
        this.date = date;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance()
                .buildUrl((CharSequence) "/client/user/feedadd");
    }
}
