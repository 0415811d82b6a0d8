/*
 * Sends a version check request through the inherited sendRequest, leaves the reply to the
 * caller's listener and ignores sendRequest's return value.
 */
package com.belnetix.handler;

import belnetix.base.RequestManager;
import belnetix.base.network.RequestHolder;
import belnetix.base.network.ResponseListener;

import com.belnetix.model.requests.CheckVersionRequest;

/**
 * 版本检测管理类
 */
public final class VersionCheckHandler extends RequestManager {

    public VersionCheckHandler() {
        super();
    }

    public final void checkVersion(CheckVersionRequest request, ResponseListener listener) {
        sendRequest((RequestHolder) request, listener);
    }
}
