/*
 * Shows one maintenance record: a view holder for the summary text fields, and a goods list backed
 * by MaintenanceRecordDetailGoodsAdapter. onCreate creates the MaintenanceHandler and adds a
 * global-layout listener. Results arrive as MaintenanceRecordDetailEvent on the main thread: 101
 * and 102 toggle the loading indicator, 103 with mode 1 copies the record into the text fields and
 * refreshes the adapter, and 105 toasts the message.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;

import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.handler.MaintenanceHandler;
import com.belnetix.model.MaintenanceRecordDetail;
import com.belnetix.model.event.MaintenanceRecordDetailEvent;
import com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import r.lib.util.AppContext;
import r.lib.util.Logger;

public class MaintenanceRecordDetailActivity extends CLBBaseActivity {

    private String[] labels;
    /**
     * Null until the first mode 1 result arrives; it is replaced by each later one.
     */
    MaintenanceRecordDetail recordDetail;
    private MaintenanceRecordDetailViewHolder viewHolder;
    private MaintenanceRecordDetailGoodsAdapter orderGoodsAdapter;
    MaintenanceHandler dataHandler;
    private ConfirmPwdPopupWindow confirmPwdPopup;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_maintenance_record_detail, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order labels are read once from AppContext when the screen is created.
        labels = AppContext.getOrderLabels();

        initTitle(true, getResources().getString(R.string.clb_maintenance_record_detail_title));
        getTitleBar().showBackView(new MaintenanceRecordDetailBackListener(this));
        setLoadingDismissListener(new MaintenanceRecordDetailDismissListener(this));
        viewHolder = new MaintenanceRecordDetailViewHolder();
        ViewUtils.injectViews(viewHolder, getContentView());
        orderGoodsAdapter = new MaintenanceRecordDetailGoodsAdapter(this);
        viewHolder.orderGoodsList.setAdapter(orderGoodsAdapter);
        viewHolder.orderGoodsList.setOnScrollListener(new MaintenanceRecordDetailScrollListener(this));
        dataHandler = new MaintenanceHandler();
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new MaintenanceRecordDetailLoadListener(this));
    }

    @Override
    public void onBackPressed() {
        if (confirmPwdPopup != null && confirmPwdPopup.isShowing()) {
            confirmPwdPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MaintenanceRecordDetailEvent recordDetailEvent) {
        switch (recordDetailEvent.state) {
            case 101: {
                showLoading();
            }
            break;
            case 102: {
                hideLoading();
            }
            break;
            case 103: {
                // Only mode 1 is handled; a successful event with any other mode changes nothing.
                switch (recordDetailEvent.mode) {
                    case 1: {
                        recordDetail = recordDetailEvent.record;
                        Logger.log("收到- " + recordDetail);
                        viewHolder.bookCarTxt.setText(recordDetail.getCarNumber());
                        viewHolder.bookDateTxt.setText(recordDetail.getReserveDate());
                        viewHolder.bookPrePayPriceTV.setText(recordDetail.getPrepaidMoney());
                        viewHolder.bookStateTxt.setText(recordDetail.getReserveStatus());
                        // The goods list is redrawn after the record changes; the text fields
                        // above are set directly.
                        orderGoodsAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            break;
            case 105: {
                showToast(recordDetailEvent.message.getText(getResources()));
            }
            break;
            default:
                break;
        }
    }

}
