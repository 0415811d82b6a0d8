/*
 * Loads extended wash information for one goods id and turns a scanned wash QR code into a wash
 * order. The caller sets goodsId, carNumber and the callback. onViewCreated builds a
 * WashOrderHandler around a WashCarExInfoCallback and requests the info, and washCarBtn clicks go
 * to WashCarExCaptureClickListener. A result with request code 200 is parsed into a shop id and
 * sent as a GenWashOrderRequest. onDestroyView releases the handler.
 */
package com.belnetix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lib.ui.BaseFragment;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.callback.StringListener;
import com.belnetix.handler.QRCodeHandler;
import com.belnetix.handler.QRCodeHandler.WashData;
import com.belnetix.handler.WashOrderHandler;
import com.belnetix.model.WashInfo;
import com.belnetix.model.requests.GenWashOrderRequest;
import com.belnetix.model.requests.WashInfoExRequest;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

public class WashCarExFragment extends BaseFragment {
    /**
     * May still be null at teardown, so onDestroyView clears it only when it is present.
     */
    WashInfo washInfo;
    MainViewHolder viewHolder;
    private WashOrderHandler washHandler;
    private String carNumber;
    StringListener callback;
    String goodsId;

    public final void setCallback(StringListener callback) {
        this.callback = callback;
    }

    /**
     * Read only when a scan result arrives, so it can be set any time before that.
     */
    public final void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * Must be set before onViewCreated, because the info request reads goodsId there.
     */
    public final void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 &&
                resultCode == Activity.RESULT_OK) {
            String substance = data.getStringExtra("codeResult");
            WashData wash = QRCodeHandler.getInstance().parseWashCode(substance);
            // A code that does not parse gives null and no order. Otherwise the order combines the
            // scanned shop id with the goods id and car number set earlier.
            if (wash != null) {
                String token = LoginManager.getDefaultInstance().getLoginAccount().token;
                washHandler.generateWashOrder(new GenWashOrderRequest(token)
                        .setGoodsId(goodsId)
                        .setShopId(wash.shopId)
                        .setCarNumber(carNumber));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wash_car_ex_main_frag, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // washHandler exists only after onViewCreated, so this assumes the view was created.
        washHandler.release();

        if (washInfo != null)
            washInfo.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHolder = new MainViewHolder();
        // Injects the holder's views and routes its @OnClick view to the capture listener.
        ViewUtils.injectViewsAndClicks(viewHolder, view, new WashCarExCaptureClickListener(this));
        WashCarExInfoCallback washInfoCallback = new WashCarExInfoCallback(this);
        washHandler = new WashOrderHandler(washInfoCallback);
        String token = LoginManager.getInstance(getContext()).getLoginAccount().token;
        washHandler.loadWashInfoEx(new WashInfoExRequest(token, goodsId));
    }

    static class MainViewHolder implements DataModel {
        ViewGroup washParamVG;
        @OnClick
        View washCarBtn;
    }

}
