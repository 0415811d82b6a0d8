/*
 * Handles the area-list response and posts a 102 event first. On success every array element is
 * parsed into an Area and appended to the handler's areaList, and then startAreaListTask is
 * called. On failure the loading flag is cleared, startAreaListTask is still called, and a 105
 * event carries the server message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.Area;
import com.belnetix.model.event.MyAreaEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import r.lib.util.Logger;

/**
 * 区域列表回调事件
 */
final class AreaListListener extends ResponseListener {

    final AreaHandler manager;

    AreaListListener(AreaHandler manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String jsonResult, ResponseMessage message) {
        EventBus.getDefault().post(new MyAreaEvent(102));
        if (success) {
            Logger.log("区域回调——" + jsonResult);
            JSONArray array = JSONArray.parseArray(jsonResult);
            int j = array.size();
            // New entries are appended without clearing, so any areas already in areaList remain.
            for (int i = 0; i < j; i++) {
                manager.areaList.add(JSON.parseObject(array.getString(i), Area.class));
            }
            manager.startAreaListTask();
        } else {
            manager.loading = false;
            manager.startAreaListTask();
            EventBus.getDefault().post(new MyAreaEvent(105).setMessage(message));
        }
    }
}
