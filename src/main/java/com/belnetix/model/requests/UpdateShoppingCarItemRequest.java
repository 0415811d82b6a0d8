/*
 * Logged-in request that sends a shopping cart change as a prebuilt JSON string to the cart update
 * path built by ApiHelper.
 */
package com.belnetix.model.requests;

import belnetix.base.model.BaseLoginRequest;
import belnetix.base.network.ApiHelper;

/**
 * 修改购物车项目
 *
 */
public class UpdateShoppingCarItemRequest extends BaseLoginRequest {

    /**
     * Already serialized by the caller; this class neither builds nor checks it.
     */
    public String requestJson;

    public UpdateShoppingCarItemRequest(String account, String requestJson) {
        super(account);
        this.requestJson = requestJson;
    }

    @Override
    public String getUrl() {
        return ApiHelper.getInstance().buildUrl(UPDATE_SHOPPING_CAR_ITEM_URL);
    }

    private static final CharSequence UPDATE_SHOPPING_CAR_ITEM_URL = "/client/goodsOrder/upShopCart";
}
