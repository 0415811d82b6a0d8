/*
 * Handles the saved-drinks response and posts a 102 event first. On success each array element is
 * parsed into SavedDrinks, its main picture is prefixed with the fixed image base address, and it
 * is appended to the manager's savedDrinks list. A mode-1 103 event with the message follows. On
 * failure a 105 event carries the message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.SavedDrinks;
import com.belnetix.model.event.SavedDrinksEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;

import r.lib.util.Logger;

final class SavedDrinksCallback extends ResponseListener {

    final DrinksManager manager;

    SavedDrinksCallback(DrinksManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResponse(boolean success, String result, ResponseMessage message) {
        Logger.log("保存茶水列表回调－" + success + result);
        EventBus.getDefault().post(new SavedDrinksEvent(102));
        if (success) {
            JSONArray array = JSON.parseArray(result);
            // A null parse result adds nothing, yet the success event is still posted.
            if (array != null) {
                int j = array.size();
                for (int i = 0; i < j; i++) {
                    SavedDrinks temp = JSON.parseObject(array.getString(i), SavedDrinks.class);
                    temp.setPicMain("http://www.app-host.example/pro/" + temp.getPicMain());
                    // This only appends; it is loadSavedDrinks that empties the list before a new
                    // request.
                    manager.savedDrinks.add(temp);
                }
            }
            EventBus.getDefault().post(new SavedDrinksEvent(103).setMode(1).setMessage(message));
        } else {
            EventBus.getDefault().post(new SavedDrinksEvent(105).setMessage(message));
        }
    }

}
