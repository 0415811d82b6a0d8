/*
 * Rebuilds the AdHandler's bodyAds list from a JSON array response and announces it with
 * AdsEvents. On success each element is parsed into an Ad, gets a fixed URL prefix put in front of
 * imgPath, and is added to the list; the list is then sorted and 103 is posted. Failure posts 105
 * with the message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.Ad;
import com.belnetix.model.event.AdsEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import java.util.Collections;

/**
 * 获取广告回调
 * 
 */
final class AdsListener extends ResponseListener {

    final AdHandler handler;

    AdsListener(AdHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(boolean requestStatus, String rawResponse, ResponseMessage responseMessage) {
        Logger.log("广告图片返回－" + rawResponse);
        if (requestStatus) {
            // Cleared before parsing so a reload replaces the old ads rather than appending to
            // them; the clear happens even if the body then does not parse as an array.
            handler.bodyAds.clear();

            JSONArray jsonArray = JSON.parseArray(rawResponse);
            if (jsonArray != null) {
                int arrSize = jsonArray.size();
                if (arrSize > 0) {
                    for (int i = 0; i < arrSize; i++) {
                        Ad ad = JSON.parseObject(jsonArray.getString(i), Ad.class);
                        ad.imgPath = "http://www.shop.example/pro/" + ad.imgPath;
                        handler.bodyAds.add(ad);
                    }
                    // The order comes from Ad's own comparison.
                    Collections.sort(handler.bodyAds);
                }
                // Also posted for an empty array, so subscribers learn the list is now empty; it
                // is not posted when parsing gives null.
                EventBus.getDefault().post(new AdsEvent(103));
            }
        } else {
            EventBus.getDefault().post(
                    new AdsEvent(105).setMessage(responseMessage));
        }

    }
}
