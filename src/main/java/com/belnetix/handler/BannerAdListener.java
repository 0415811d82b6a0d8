/*
 * Fills AdHandler.topAds from a JSON array reply and calls the caller's RequestCallback once ads
 * are stored.
 */
package com.belnetix.handler;

import belnetix.base.network.ResultDispatchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.Ad;

import app.lib.callback.RequestCallback;
import app.lib.message.ResponseMessage;

final class BannerAdListener extends ResultDispatchListener {

    final AdHandler owner;
    final RequestCallback listener;

    BannerAdListener(AdHandler owner, RequestCallback listener) {

        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        if(success) {
            // topAds is emptied only on success, so a failed request keeps the previous ads and
            // calls no callback.
            owner.topAds.clear();
            JSONArray array = JSON.parseArray(rawRes);
            if(array != null) {
                int size = array.size();
                Ad ad;
                if(size > 0) {
                    for(int i=0; i<size; i++) {
                        ad = JSON.parseObject(array.getString(i), Ad.class);
                        // Each relative image path is made absolute by prefixing the fixed server
                        // address.
                        ad.imgPath = "http://www.app.example/pro/" + ad.imgPath;
                        owner.topAds.add(ad);
                    }
                    // success() runs only when at least one ad was parsed; an empty array leaves
                    // topAds empty with no callback.
                    if(listener != null) {
                        listener.success();
                    }
                }
            }
        }
    }
}
