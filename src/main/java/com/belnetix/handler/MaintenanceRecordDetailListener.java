/*
 * Handles the maintenance record detail response. Every response posts a
 * MaintenanceRecordDetailEvent with 102 first. On success it parses the record and rebuilds its
 * goods list from the raw JSON, then posts a 103 event that carries the record with mode 1. On
 * failure it posts a 105 event that carries the server message.
 */
package com.belnetix.handler;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.model.GoodsEntity;
import com.belnetix.model.MaintenanceRecordDetail;
import com.belnetix.model.event.MaintenanceRecordDetailEvent;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>保养详情监听
 */
final class MaintenanceRecordDetailListener extends ResponseListener {
    final MaintenanceHandler handler;
    
    /**
     * 构造函数
     * @param handler
     */
    MaintenanceRecordDetailListener(MaintenanceHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(boolean success, String data, ResponseMessage message) {
        Logger.log("订单详情回调－" + success + data);
        EventBus.getDefault().post(new MaintenanceRecordDetailEvent(102));
        if (success) {
            // The typed parse fills the record's plain fields. The goods array is then rebuilt
            // from a second, untyped parse, so that each entry becomes a GoodsEntity.
            MaintenanceRecordDetail item = JSON.parseObject(data, MaintenanceRecordDetail.class);
            // 补充数据
            JSONObject json = JSON.parseObject(data);
            // When there is no goods key, or goods is null, setGoods is not called and the goods
            // left by the typed parse stay.
            if (json.containsKey("goods")) {
                JSONArray array = json.getJSONArray("goods");
                if (array != null) {
                    int size = array.size();
                    List goods = new ArrayList();
                    for (int i = 0; i < size; i ++) {
                        goods.add(JSON.parseObject(array.getString(i), GoodsEntity.class));
                    }
                    item.setGoods(goods);
                }
            }

            Logger.log("预约详情－" + item);
            // The success event carries the record and mode 1 but no message, while the failure
            // event carries only the message.
            EventBus.getDefault().post(new MaintenanceRecordDetailEvent(103).
                    setRecord(item).setMode(1));
        } else {
            EventBus.getDefault().post(new MaintenanceRecordDetailEvent(105).setMessage(message));
        }
    }
}
