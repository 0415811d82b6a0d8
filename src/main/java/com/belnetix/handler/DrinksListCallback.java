/*
 * Handles the drinks-list response and posts a 102 event first. On success each array element is
 * parsed into Goods, its picMain is prefixed with the fixed image base address, and it is appended
 * to the manager's drinks list. A mode-1 103 event with the server message follows. On failure a
 * 105 event carries the message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.Goods;
import com.belnetix.model.event.DrinksEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import r.lib.util.Logger;

/**
 * 饮料列表回调事件
 */
final class DrinksListCallback extends ResponseListener {

    final DrinksManager manager;

    DrinksListCallback(DrinksManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String jsonResult, ResponseMessage message) {
        Logger.log("茶水列表回调－" + success + jsonResult);
        EventBus.getDefault().post(new DrinksEvent(102));
        if (success) {
            JSONArray array = JSON.parseArray(jsonResult);
            // A null parse result adds no goods, but the success event is still posted.
            if (array != null) {
                int j = array.size();
                for (int i = 0; i < j; i++) {
                    Goods temp = JSON.parseObject(array.getString(i), Goods.class);
                    temp.picMain = "http://www.app-host.example/pro/" + temp.picMain; //补全返回的图片地址
                    manager.drinks.add(temp);
                }
            }
            EventBus.getDefault().post(new DrinksEvent(103).setMode(1).setMessage(message));
        } else {
            EventBus.getDefault().post(new DrinksEvent(105).setMessage(message));
        }
    }
}
