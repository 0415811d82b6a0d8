/*
 * Serves the maintenance screens. It keeps the loaded maintenance item list and sends booking,
 * item, tips and record-detail requests through the inherited sendRequest. It also starts a
 * background thread that turns the selected items into a submission string. The booking, item and
 * record-detail methods post an event with 101 before sending, and post the matching 102
 * themselves only if sendRequest returns false; otherwise their listeners post it.
 * submitMaintenance only finds items after loadMaintenanceItems has filled the list.
 */
package com.belnetix.handler;

import app.lib.callback.ValueCallback;

import belnetix.base.RequestManager;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.event.MaintenanceEvent;
import com.belnetix.model.event.MaintenanceItemEvent;
import com.belnetix.model.event.MaintenanceRecordDetailEvent;
import com.belnetix.model.requests.AddMaintenanceBookRequest;
import com.belnetix.model.requests.LoadMaintenanceItemRequest;
import com.belnetix.model.requests.LoadMaintenanceTipsRequest;
import com.belnetix.model.requests.MaintenanceRecordDetailRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * <p>
 * 保养处理
 */
public final class MaintenanceHandler extends RequestManager {
    /** 保养项目列表 */
    public ArrayList items = new ArrayList();

    /** 保养项目目录监听 */
    private ResponseListener itemListener = new MaintenanceItemListener(this);

    /** 提交保养信息监听 */
    private ResponseListener bookListener = new MaintenanceBookListener(this);
    
    /** 保养详情监听 */
    private ResponseListener recordDetailListener = new MaintenanceRecordDetailListener(this);

    /**
     * Empties the maintenance item list.
     */
    @Override
    public final void detach() {
        super.detach();
        // After detach, a submit sees an empty list and reports the no-items message.
        items.clear();
    }

    /**
     * 提交保养信息
     * 
     * @param request 请求
     */
    public final void bookMaintenance(AddMaintenanceBookRequest request) {
        // Both bookMaintenance and submitMaintenance post MaintenanceEvent 101. Here the 102 comes
        // from MaintenanceBookListener, or from the next line if sending fails.
        EventBus.getDefault().post(new MaintenanceEvent(101));
        if (!sendRequest(request, bookListener)) {
            EventBus.getDefault().post(
                    new MaintenanceEvent(102));
        }
    }

    /**
     * 获取保养项目列表
     * 
     * @param request 请求
     */
    public final void loadMaintenanceItems(LoadMaintenanceItemRequest request) {
        EventBus.getDefault().post(
                new MaintenanceItemEvent(101));
        if (!sendRequest(request, itemListener)) {
            EventBus.getDefault().post(
                    new MaintenanceItemEvent(102));
        }
    }

    /**
     * 加载保养提示项目
     * 
     * @param request 请求
     * @param callback 回调
     */
    public final void loadMaintenanceTips(LoadMaintenanceTipsRequest request, ValueCallback callback) {
        // No events and no shared listener here. Each call wraps the caller's callback in a new
        // MaintenanceTipsListener.
        sendRequest(request, new MaintenanceTipsListener(this, callback));
    }

    /**
     * 获取保养详情
     * 
     * @param request 请求
     */
    public final void loadRecordDetail(MaintenanceRecordDetailRequest request) {
        EventBus.getDefault().post(
                new MaintenanceRecordDetailEvent(101));
        if (!sendRequest(request, recordDetailListener)) {
            EventBus.getDefault().post(
                    new MaintenanceRecordDetailEvent(102));
        }
    }

    /**
     * 提交保养项目信息
     * 
     * @param callback 回调
     */
    public final void submitMaintenance(ValueCallback callback) {
        EventBus.getDefault().post(new MaintenanceEvent(101));
        // Submission runs on a new Thread. Its 102 and 105 events and the callback are therefore
        // delivered from that thread, not from the caller's.
        new MaintenanceSubmitThread(this, callback).start();
    }
}
