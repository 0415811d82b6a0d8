/*
 * Logged-in order request carrying a goods id, a boxed price and a shop id, posted to the path
 * that ApiHelper builds.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

public class WashCarRequest extends BaseLoginRequest {

    public String goodsId;
    /**
     * A boxed Double, so a null price can be passed through the constructor.
     */
    public Double price;
    public String shop_id;

    public WashCarRequest(String account, String goodsId, Double price, String shop_id) {
        super(account);
        this.goodsId = goodsId;
        this.price = price;
        this.shop_id = shop_id;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().buildUrl(WASH_CAT_URL);
    }

    private static final CharSequence WASH_CAT_URL = "/client/goodsOrder/scanOrder";
}
