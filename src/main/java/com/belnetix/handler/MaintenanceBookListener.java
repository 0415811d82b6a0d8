/*
 * Reports the outcome of a maintenance booking request as MaintenanceEvents. Every response posts
 * a 102, followed by a 103 on success or a 105 on failure, and both carry the server message.
 */
package com.belnetix.handler;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.MaintenanceEvent;

import de.greenrobot.event.EventBus;

/**
 * <p>
 * 提交保养信息监听
 */
final class MaintenanceBookListener extends ResponseListener {
    final MaintenanceHandler handler;

    /**
     * 构造函数
     * 
     * @param handler
     */
    MaintenanceBookListener(MaintenanceHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(boolean success, String data,
            ResponseMessage message) {
        Logger.log("保养回调－" + success + data);
        // Posted before the outcome is checked, matching the 101 that bookMaintenance posts before
        // sending.
        EventBus.getDefault().post(
                new MaintenanceEvent(102));
        if (success) {
            EventBus.getDefault().post(
                    new MaintenanceEvent(103)
                            .setMessage(message));
        } else {
            EventBus.getDefault().post(
                    new MaintenanceEvent(105)
                            .setMessage(message));
        }
    }
}
