/*
 * GET request, made as the logged-in account, that asks for the wash parameters of one goods id at
 * a path built by ApiHelper.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginGetRequest;
import belnetix.base.network.ApiHelper;

/**
 * 洗车明细
 */
public class WashInfoRequest extends BaseLoginGetRequest {

    public String goodsId;

    public WashInfoRequest(String account, String goodsId) {
        super(account);
        this.goodsId = goodsId;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().buildUrl(WASH_INFO_URL);
    }

    private static final CharSequence WASH_INFO_URL = "/client/goodsOrder/carWashParam";
}
