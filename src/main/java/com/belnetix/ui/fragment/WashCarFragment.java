/*
 * Loads wash information and prices for one goods id and turns a scanned wash QR code into a wash
 * order. onViewCreated injects the views, routes washCarBtn to a WashCarCaptureClickListener,
 * builds a WashOrderHandler around a WashCarInfoCallback and sends a WashInfoRequest.
 * onActivityResult handles request code 200 by parsing the codeResult extra into a shop id and
 * sending a GenWashOrderRequest. onDestroyView releases the handler and clears any loaded info.
 */
package com.belnetix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lib.ui.BaseFragment;

import belnetix.base.loader.LoginManager;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.handler.QRCodeHandler;
import com.belnetix.handler.QRCodeHandler.WashData;
import com.belnetix.handler.WashOrderHandler;
import com.belnetix.model.WashInfo;
import com.belnetix.model.requests.GenWashOrderRequest;
import com.belnetix.model.requests.WashInfoRequest;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

public class WashCarFragment extends BaseFragment {
    /**
     * May still be null at teardown, so onDestroyView clears it only when it is present.
     */
    WashInfo washInfo;
    MainViewHolder viewHolder;
    private WashOrderHandler washHandler;
    private String carNumber;
    String goodsId;

    /**
     * Read only when a scan result arrives, so it can be set any time before that.
     */
    public final void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * Must be called before onViewCreated, which puts goodsId into the info request.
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
            // A null result means the text did not parse as a wash code, and no order is sent.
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
        return inflater.inflate(R.layout.wash_car_main_frag, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on washHandler from onViewCreated having run.
        washHandler.release();

        if (washInfo != null)
            washInfo.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHolder = new MainViewHolder();
        ViewUtils.injectViewsAndClicks(viewHolder, view, new WashCarCaptureClickListener(this));
        WashCarInfoCallback washInfoCallback = new WashCarInfoCallback(this);
        washHandler = new WashOrderHandler(washInfoCallback);
        String token = LoginManager.getInstance(getContext()).getLoginAccount().token;
        washHandler.loadWashInfo(new WashInfoRequest(token, goodsId));
    }

    static class MainViewHolder implements DataModel {
        TextView level1PriceTV;
        TextView level0PriceTV;
        TextView level3PriceTV;
        ViewGroup washParamVG;
        TextView level2PriceTV;
        @OnClick
        View washCarBtn;
    }

}
