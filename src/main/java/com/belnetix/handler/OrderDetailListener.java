/*
 * Parses the order-detail response into an Order and posts it as OrderDetailEvent 103 in mode 1.
 * The Order is parsed from the whole body. The body is then parsed again as a JSONObject to
 * rebuild the goods list, where each element of "goods" becomes a ShoppinCarItem with a fixed URL
 * prefix put in front of picMain. Failure posts 105 with the message, and 102 comes first in both
 * cases.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.model.Order;
import com.belnetix.model.ShoppinCarItem;
import com.belnetix.model.event.OrderDetailEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情回调handler
 * 
 */
final class OrderDetailListener extends ResponseListener {

    final OrderHandler handler;

    OrderDetailListener(OrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        Logger.log("订单详情回调－" + requestStatus + rawResponse);
        EventBus.getDefault().post(new OrderDetailEvent(102));
        if (requestStatus) {
            Order mOrder = JSON.parseObject(rawResponse, Order.class);

            // Parsed a second time so the goods can be built one element at a time with the image
            // prefix added.
            JSONObject jsonObject = JSON.parseObject(rawResponse);
            if (jsonObject.containsKey("goods")) {
                JSONArray goodsAarray = jsonObject.getJSONArray("goods");
                // If "goods" is absent or null, the Order keeps whatever the first parse set for
                // its goods and no prefix is added; an empty array sets an empty list.
                if (goodsAarray != null) {
                    int itemSize = goodsAarray.size();
                    List<ShoppinCarItem> mGoods = new ArrayList<ShoppinCarItem>();
                    for (int i = 0; i < itemSize; i++) {
                        ShoppinCarItem car = JSON.parseObject(goodsAarray.getString(i), ShoppinCarItem.class);
                        car.picMain = "http://www.shop.example/pro/" + car.picMain;
                        mGoods.add(car);
                    }
                    mOrder.setOrderGoods(mGoods);
                }
            }
            // Mode 1 marks detail results; payment uses mode 2 and cancel uses mode 3 on this same
            // event type.
            EventBus.getDefault().post(
                    new OrderDetailEvent(103).setOrder(mOrder)
                            .setMode(1));

        } else {
            EventBus.getDefault().post(
                    new OrderDetailEvent(105).setMessage(responseMessage));
        }
    }
}
