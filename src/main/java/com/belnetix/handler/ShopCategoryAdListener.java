/*
 * Parses the shop category ad reply into AdHandler.categoryAds and reports the result as a
 * ShopAdsEvent with mode 2.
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

final class ShopCategoryAdListener extends ResultDispatchListener {

    final AdHandler owner;

    ShopCategoryAdListener(AdHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        Logger.log("商城分类广告－" + rawRes);
        // Emptied before looking at the outcome, so after a failure categoryAds is empty instead
        // of holding the previous list.
        owner.categoryAds.clear();
        if(success) {
            JSONArray array = JSON.parseArray(rawRes);
            if(array != null) {
                int size = array.size();
                Ad ad;
                if(size > 0) {
                    for(int i=0; i<size; i++) {
                        ad = JSON.parseObject(array.getString(i), Ad.class);
                        ad.imgPath = "http://www.app.example/pro/" + ad.imgPath;
                        owner.categoryAds.add(ad);
                    }
                    // Posted only after at least one ad was added; a successful reply with an
                    // empty or null array leaves the list empty and posts nothing.
                    EventBus.getDefault().post(new ShopAdsEvent(103).setMode(2));
                }
            }
        } else {
            // Failure posts code 105 with mode 2, matching the success event's mode so subscribers
            // can route both to the category section.
            EventBus.getDefault().post(new ShopAdsEvent(105).setMode(2));
        }
    }
}
