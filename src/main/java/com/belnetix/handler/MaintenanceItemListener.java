/*
 * Parses the maintenance item list response into MaintenanceHandler.items and reports progress as
 * MaintenanceItemEvents. Every response posts a 102, followed by a 103 on success or a 105 with
 * the server message on failure.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belnetix.model.MaintenanceItem;
import com.belnetix.model.event.MaintenanceItemEvent;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * <p>
 * 保养项目列表监听
 */
final class MaintenanceItemListener extends ResponseListener {
    final MaintenanceHandler handler;

    /**
     * 构造函数
     * 
     * @param handler
     */
    MaintenanceItemListener(MaintenanceHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(boolean success, String data,
            ResponseMessage message) {
        Logger.log("保养项目列表回调－" + success + data);
        EventBus.getDefault().post(
                new MaintenanceItemEvent(102));
        // A success whose body parses to no array keeps the previous items untouched but still
        // posts 103.
        if (success) {
            JSONArray list = JSON.parseArray(data);
            if (list != null) {
                int size = list.size();
                handler.items.clear();
                MaintenanceItem item = null;
                for (int i = 0; i < size; i++) {
                    // Each entry is re-serialised with getString and parsed as a MaintenanceItem.
                    // Its selected flag is what MaintenanceSubmitThread reads later.
                    item = JSON.parseObject(list.getString(i),
                            MaintenanceItem.class);
                    // handler.items is cleared above, so repeated loads replace the previous items.
                    handler.items.add(item);
                }
            }
            EventBus.getDefault().post(
                    new MaintenanceItemEvent(103)
                        .setMessage(message));
        } else {
            EventBus.getDefault().post(
                    new MaintenanceItemEvent(105)
                            .setMessage(message));
        }
    }
}
