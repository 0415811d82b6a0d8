/*
 * Parses a header ad reply into a new list and stores it in AdHandler.headerAds under the
 * request's adCategoryId, then calls the caller's RequestCallback.
 */
package com.belnetix.handler;

import belnetix.base.network.ResultDispatchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.Ad;
import com.belnetix.model.requests.HeaderAdRequest;

import app.lib.callback.RequestCallback;
import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class HeaderAdListener extends ResultDispatchListener {

    final AdHandler owner;
    final HeaderAdRequest request;
    final RequestCallback listener;

    HeaderAdListener(AdHandler owner, HeaderAdRequest request, RequestCallback listener) {

        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        Logger.log("顶部广告－" + rawRes);
        if(success) {
            JSONArray array = JSON.parseArray(rawRes);
            if(array != null) {
                int size = array.size();
                Ad ad;
                // An empty or failed reply leaves that category's previous list in place and calls
                // no callback.
                if(size > 0) {
                    // A new list per reply replaces the earlier list for that category while other
                    // categories keep theirs; for category id "3" and two returned ads, headerAds
                    // maps "3" to those two ads with prefixed image paths.
                    List<Ad> list = new ArrayList<>();
                    for(int i=0; i<size; i++) {
                        ad = JSON.parseObject(array.getString(i), Ad.class);
                        ad.imgPath = "http://www.app.example/pro/" + ad.imgPath;
                        list.add(ad);
                    }
                    owner.headerAds.put(request.adCategoryId, list);
                    if(listener != null) {
                        listener.success();
                    }
                }
            }
        }
    }
}
