/*
 * Parses the shop area ad reply into AdHandler.shopAds and reports the result as a ShopAdsEvent
 * with mode 1.
 */
package com.belnetix.handler;

import belnetix.base.network.ResultDispatchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.Ad;
import com.belnetix.model.event.ShopAdsEvent;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import de.greenrobot.event.EventBus;

final class ShopAreaAdListener extends ResultDispatchListener {

    final AdHandler owner;

    ShopAreaAdListener(AdHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        Logger.log("商城分区广告－" + rawRes);
        // Cleared before the success check, so a failed request leaves shopAds empty rather than
        // holding the previous ads.
        owner.shopAds.clear();
        if(success) {
            JSONArray array = JSON.parseArray(rawRes);
            if(array != null) {
                int size = array.size();
                Ad ad;
                if(size > 0) {
                    for(int i=0; i<size; i++) {
                        ad = JSON.parseObject(array.getString(i), Ad.class);
                        ad.imgPath = "http://www.app.example/pro/" + ad.imgPath;
                        owner.shopAds.add(ad);
                    }
                    // A success event is posted only when at least one ad was parsed. A successful
                    // but empty or null array posts no event at all.
                    EventBus.getDefault().post(new ShopAdsEvent(103).setMode(1));
                }
            }
        } else {
            // Failure posts code 105 with the same mode 1, so subscribers can tell these events
            // from the category ad ones, which use mode 2.
            EventBus.getDefault().post(new ShopAdsEvent(105).setMode(1));
        }
    }
}
