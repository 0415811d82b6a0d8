/*
 * Logged-in GET request for the car wash parameters of one goods id; ApiHelper turns the relative
 * path into the full URL.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

/**
 * 洗车明细
 */
public class WashInfoExRequest extends BaseLoginGetRequest {

    public String goodsId;

    public WashInfoExRequest(String account, String goodsId) {
        super(account);
        this.goodsId = goodsId;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().buildUrl(WASH_INFO_URL);
    }

    private static final CharSequence WASH_INFO_URL = "/client/goodsOrder/carWashParam";
}
