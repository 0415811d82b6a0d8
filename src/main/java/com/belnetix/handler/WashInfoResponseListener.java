/*
 * Turns a wash info reply into a WashInfo, with its description entries as GoodsParam objects, and
 * passes it to WashOrderHandler's ValueCallback. On failure it passes the error message instead.
 */
package com.belnetix.handler;

import belnetix.base.network.ResultDispatchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.model.GoodsParam;
import com.belnetix.model.WashInfo;

import app.lib.message.ResponseMessage;

final class WashInfoResponseListener extends ResultDispatchListener {

    final WashOrderHandler handler;

    WashInfoResponseListener(WashOrderHandler handler) {

        this.handler = handler;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        if(success) {
            JSONObject jObj = JSON.parseObject(rawRes);
            // The body is parsed twice: once as a WashInfo bean and once as a raw object to reach
            // the description array.
            WashInfo info = (WashInfo) JSON.parseObject(rawRes, WashInfo.class);
            // Without a description key the callback is not called at all, even on success.
            if(null != info && jObj.containsKey("description")) {
                JSONArray array = jObj.getJSONArray("description");
                int size = array.size();
                if(size > 0) {
                    GoodsParam param;
                    for(int i=0; i<size; i++) {
                        param = (GoodsParam) JSON.parseObject(array.getString(i), GoodsParam.class);
                        // Entries are appended to vipDescList in reply order; an empty array still
                        // delivers the info.
                        info.vipDescList.add(param);
                    }
                }

                if(null != handler.listener) {
                    handler.listener.onValue(info);
                }
            }
        } else {
            if(null != handler.listener) {
                handler.listener.onMessage(msg);
            }
        }
    }
}
