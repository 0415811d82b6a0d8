/*
 * Stores a shop's area, returned as a JSON object, into the current account's UserSettings, saves
 * them and posts MyAreaEvent(103) type 4. AreaHandler.loadShopArea creates it with the settings
 * and account it read when the request was made.
 */
package com.belnetix.handler;

import android.text.TextUtils;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.UserSettings;
import belnetix.base.network.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.model.event.MyAreaEvent;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import de.greenrobot.event.EventBus;

final class ShopAreaListener extends ResponseListener {

    final AreaHandler owner;
    final UserSettings settings;
    final String shopId;
    final LoginAccount account;

    ShopAreaListener(AreaHandler owner, UserSettings settings, String shopId, LoginAccount account) {

        this.owner = owner;
        this.settings = settings;
        this.shopId = shopId;
        this.account = account;
    }

    @Override
    public final void onResponse(boolean success, String rawRes, ResponseMessage msg) {
        Logger.log("店铺区域－" + rawRes);
        if(success) {
            JSONObject obj = JSON.parseObject(rawRes);
            if(obj != null) {
                // A missing key becomes an empty string, while a key present with JSON null still
                // yields null from getString.
                settings.areaName = obj.containsKey("areaName") ? obj.getString("areaName") : "";
                settings.areaId = obj.containsKey("areaId") ? obj.getString("areaId") : "";
                settings.parentAreaId = obj.containsKey("parentAreaId") ? obj.getString("parentAreaId") : "";
                settings.parentAreaName = obj.containsKey("parentAreaName") ? obj.getString("parentAreaName") : "";
                // Treated as root when either the area id or the area name is empty, and
                // TextUtils.isEmpty counts null as empty; e.g. {"areaId":"12"} gives areaName ""
                // and parentIsRoot true.
                settings.parentIsRoot = TextUtils.isEmpty(settings.areaId) || TextUtils.isEmpty(settings.areaName);
                // Set only after a successful parse, so loadShopArea skips this shop next time. A
                // failed or unparseable reply leaves lastShopId unchanged, and the next call sends
                // the request again.
                settings.lastShopId = shopId;
                // Saves the settings object captured when the request was made, under that
                // account's name.
                LoginManager.getDefaultInstance().saveSettings(account.account, settings);
                EventBus.getDefault().post(new MyAreaEvent(103).setType(4));
            }
        }
    }
}
