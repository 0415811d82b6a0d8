/*
 * Receives StateService's version check reply. On success it parses an AppVersion and, if a newer
 * version is reported, posts a HomeEvent with option 2 on the EventBus. On failure it posts a
 * RetryVersionCheck to the service's helper to toast the error.
 */
package com.belnetix.backgroud;

import com.alibaba.fastjson.JSON;
import com.belnetix.model.AppVersion;
import com.belnetix.model.event.HomeEvent;

import de.greenrobot.event.EventBus;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;
import belnetix.base.network.ResultDispatchListener;

final class VersionCheckCallback extends ResultDispatchListener {
    final StateService owner;

    VersionCheckCallback(StateService owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean success, String data, ResponseMessage callback) {
        Logger.log("检查更新：" + data);
        if (success) {
            AppVersion av = JSON.parseObject(data, AppVersion.class);
            if (av.hasNewVersion())
                EventBus.getDefault().post(new HomeEvent().setOption(2).setVersion(av));

        } else {
            owner.deviceInfo.post(new RetryVersionCheck(this, callback));
        }
    }
}
