/*
 * Runs off the calling thread to turn the selected maintenance items into a JSON array string.
 * Each selected item contributes an object with goodsId and projectId, where projectId comes from
 * getUcId, and the finished string goes to the callback. Every path posts a MaintenanceEvent with
 * 102, matching the 101 posted by submitMaintenance. An empty item list, or items with none
 * selected, then posts a 105 with a different string resource for each case.
 */
package com.belnetix.handler;

import app.lib.callback.ValueCallback;
import app.lib.message.ResponseMessage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.R;
import com.belnetix.model.MaintenanceItem;
import com.belnetix.model.event.MaintenanceEvent;

import de.greenrobot.event.EventBus;

/**
 * <p>
 * 提交保养项目列表线程
 */
final class MaintenanceSubmitThread extends Thread {
    final MaintenanceHandler handler;
    final ValueCallback callback;
    
    MaintenanceSubmitThread(MaintenanceHandler handler,
            ValueCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int size = handler.items.size();
        // hasValue separates two failures: no items at all, which gets maintenance_item_un_book,
        // and items with none selected, which gets maintenance_item_select.
        boolean hasValue = size > 0;
        if (hasValue) {
            // 有可用数据
            JSONArray list = new JSONArray();
            
            MaintenanceItem item = null;
            JSONObject json = null;
            for (int i = 0; i < size; i++) {
                // The cast relies on items holding only the MaintenanceItem objects that
                // MaintenanceItemListener stores.
                item = (MaintenanceItem) handler.items.get(i);
                if (item.selected) {
                    json = new JSONObject();
                    json.put("goodsId", item.goodsId);
                    json.put("projectId", item.getUcId());
                    list.add(json);
                }
            }
            // Posted once after the loop, whatever was selected.
            EventBus.getDefault().post(
                    new MaintenanceEvent(102));
            if (list.isEmpty()) {
                ResponseMessage message = new ResponseMessage();
                message.messageRes = R.string.maintenance_item_select;
                EventBus.getDefault().post(new MaintenanceEvent(105)
                        .setMessage(message));
                return;
            }
            // On success no 103 is posted, and the result reaches the caller only through the
            // callback. For example, two items with only the second selected give a one-element
            // array holding that item's goodsId and projectId.
            if (callback != null) {
                callback.onValue(list.toJSONString());
            }
        }
        
        // True only when the list was empty, so the loop above never ran and this is the sole
        // event pair posted.
        if (!hasValue) {
            EventBus.getDefault().post(
                new MaintenanceEvent(102));
            // 无可用数据
            ResponseMessage message = new ResponseMessage();
            message.messageRes = R.string.maintenance_item_un_book;
            EventBus.getDefault().post(new MaintenanceEvent(105)
                    .setMessage(message));
        }
    }
}
