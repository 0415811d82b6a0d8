/*
 * Handles the sub-area response without touching handler state, posting a 102 event first. On
 * success the body is parsed into Areas and sent in a type-3 103 event. On failure a 105 event
 * carries the message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.belnetix.model.Area;
import com.belnetix.model.event.MyAreaEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.lib.message.ResponseMessage;

import r.lib.util.Logger;

/**
 * 获取子区域事件
 */
final class SubAreaListener extends ResponseListener {

    final AreaHandler manager;

    SubAreaListener(AreaHandler manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String jsonResult, ResponseMessage message) {
        EventBus.getDefault().post(new MyAreaEvent(102));
        if (success) {
            Logger.log("子区域－" + jsonResult);
            List<Area> subAreas = JSON.parseArray(jsonResult, Area.class);
            // An empty list replaces null, so subscribers always get a non-null list on success.
            if (subAreas == null) {
                subAreas = new ArrayList<>();
            }
            EventBus.getDefault().post(new MyAreaEvent(103).setType(3).setAreaList(subAreas));
        } else {
            EventBus.getDefault().post(new MyAreaEvent(105).setMessage(message));
        }
    }

}
