/*
 * Sends the goods-detail request on the first global layout of the care-goods detail screen. It
 * passes the login token and the activity's goodsId to GoodsHandler.
 */
package com.belnetix.ui;

import android.view.ViewTreeObserver;

import belnetix.base.loader.LoginManager;

import com.belnetix.handler.GoodsHandler;
import com.belnetix.model.requests.GoodsDetailRequest;

final class GoodsDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CareGoodsDetailActivity activity;
    final GoodsHandler goodsHandler;
    /**
     * Set on the first callback. The listener stays registered, so later layouts find it true and
     * send nothing more.
     */
    boolean loaded;

    GoodsDetailLayoutListener(CareGoodsDetailActivity activity, GoodsHandler goodsHandler) {
        this.activity = activity;
        this.goodsHandler = goodsHandler;
    }

    @Override
    public final void onGlobalLayout() {
        if (!this.loaded) {
            this.loaded = true;
            this.goodsHandler.loadGoodsDetail(new GoodsDetailRequest(LoginManager.getDefaultInstance().getLoginAccount().token, this.activity.goodsId));
        }
    }
}
