/*
 * Handles the goods detail response. It posts a GoodsEvent with 102 first, whatever the outcome.
 * On success it builds a Goods from the JSON, prefixes its main and extra image names with a fixed
 * image base URL, and fills its parameter list from the raw JSON. It then posts a GoodsEvent with
 * 103 that carries the goods. A body that yields no Goods, or a failed request, ends with a
 * GoodsEvent with 105 instead.
 */
package com.belnetix.handler;

import android.text.TextUtils;

import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.R;
import com.belnetix.model.Goods;
import com.belnetix.model.GoodsParam;
import com.belnetix.model.event.GoodsEvent;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * <p>
 * 商品详情监听
 */
final class GoodsDetailListener extends ResponseListener {
    final GoodsHandler handler;

    /**
     * 构造函数
     * 
     * @param handler
     */
    GoodsDetailListener(GoodsHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(boolean success, String response,
            ResponseMessage message) {
        Logger.log("商品详情回调－" + response);
        // Posted before success is checked, matching the 101 that GoodsHandler.loadGoodsDetail
        // posts before sending.
        EventBus.getDefault().post(new GoodsEvent(102));
        if (success) {
            Goods currentGoods = JSON.parseObject(response, Goods.class);
            // The body is parsed a second time as a plain JSONObject, so the goodsParameters array
            // can be read entry by entry.
            if (currentGoods != null) {
                // 商品参数｜补充图片地址
                JSONObject json = JSON.parseObject(response);
                
                // 处理多图文件地址
                currentGoods.picMain = "http://www.shop.example/pro/" + currentGoods.picMain;
                // pictures is a comma-separated list of image names. For example, "a.jpg,b.jpg"
                // becomes the base URL plus a.jpg, a comma, then the base URL plus b.jpg. A null
                // or empty value is left untouched.
                if (!TextUtils.isEmpty(currentGoods.pictures)) {
                    String[] pictures = currentGoods.pictures.split(",");
                    StringBuilder sb = new StringBuilder();
                    for (String imageName: pictures) {
                        // Each name is appended after a leading comma, and deleteCharAt(0) then
                        // drops the first comma so the result has no leading separator.
                        sb.append(",")
                        .append("http://www.shop.example/pro/")
                        .append(imageName);
                    }
                    sb.deleteCharAt(0);
                    currentGoods.pictures = sb.toString();
                }
                
                // 处理商品参数
                if (json.containsKey("goodsParameters")) {
                    // getJSONArray returns null when the key holds null. Only a non-empty array
                    // replaces goodsParameters; otherwise the value from the typed parse stays.
                    JSONArray array = json.getJSONArray("goodsParameters");
                    if (array != null) {
                        int size = array.size();
                        if (size > 0) {
                            currentGoods.goodsParameters = new ArrayList();
                            for (int i = 0; i < size; i ++) {
                                currentGoods.goodsParameters.add(JSON.parseObject(array.getString(i), GoodsParam.class));
                            }
                        }
                    }
                }
                
                // 成功响应
                EventBus.getDefault().post(new GoodsEvent(103)
                    .setGoods(currentGoods).setMessage(message));
            } else {
                // 数据解析异常
                ResponseMessage msg = new ResponseMessage();
                // A successful response that yields no Goods is reported as a failure, using the
                // service-error string resource instead of the server's message.
                msg.messageRes = R.string.service_error;
                EventBus.getDefault().post(new GoodsEvent(105)
                    .setMessage(msg));
            }
        } else {
            // 请求失败
            EventBus.getDefault().post(new GoodsEvent(105)
                    .setMessage(message));
        }
    }
}
