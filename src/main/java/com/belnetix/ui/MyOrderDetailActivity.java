/*
 * Shows one order: header fields, a goods list and an optional pay button. onCreate loads
 * pay-status names, injects ViewHolder fields from the content view, and attaches the goods
 * adapter with a scroll listener. It adds item clicks unless the intent says otherwise and
 * registers a layout listener, each listener built with this activity. OrderDetailEvent updates
 * arrive on the main thread: 101 and 102 toggle loading, 103 mode 1 fills the screen from
 * event.order, 103 mode 2 disables the pay button and closes with an OK result, and 105 shows a
 * toast.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.Order;
import com.belnetix.model.event.OrderDetailEvent;
import com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import r.lib.util.AppContext;
import r.lib.util.DataModel;

/**
 * name MyOrderDetailActivity
 * description 我的订单详情界面
 */
public class MyOrderDetailActivity extends CLBBaseActivity {

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_my_order_detail, null);
    }

    @Override
    public void onBackPressed() {
        // Back closes the password popup first and leaves the screen only when none is showing.
        if (confirmPwdPopup != null && confirmPwdPopup.isShowing()) {
            confirmPwdPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * createContent
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 角标名称
        payStatusNames = AppContext.getPayStatusNames();

        initTitleBar(true, getResources().getString(R.string.my_order_detail));
        getTitleBar().showBackView(new FinishClickListener(this));
        setLoadingDismissListener(new OrderDetailDismissListener(this));

        // layout initialized
        viewHolder = new ViewHolder();
        ViewUtils.injectViews(viewHolder, getContentView());

        goodsAdapter = new OrderGoodsAdapter(this);
        viewHolder.orderGoodsList.setAdapter(goodsAdapter);
        // scroll listener
        viewHolder.orderGoodsList.setOnScrollListener(new OrderListScrollListener(this));
        // item click
        if (getIntent().getBooleanExtra("showGoodsDetail", true)) {
            // The extra defaults to true, so item clicks are wired unless the caller passes false.
            viewHolder.orderGoodsList.setOnItemClickListener(new OrderGoodsItemClickListener(this));
        }

        ViewTreeObserver observer = getContentView().getViewTreeObserver();
        // A global layout listener fires after each layout pass of the content view.
        observer.addOnGlobalLayoutListener(new OrderDetailLayoutListener(this));
    }

    /**
     * on-event listener
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OrderDetailEvent event) {
        switch (event.state) {
            case 101: {
                // 加载框
                showLoading();
            }
            break;
            case 102: {
                // 移除加载框
                hideLoading();
            }
            break;
            case 103: {
                switch (event.mode) {
                    case 1: {
                        order = event.order;
                        viewHolder.orderCodeTxt.setText(order.getOrderNumber());
                        viewHolder.orderDateTxt.setText(order.getOrderDate());
                        // getPayStatus() indexes payStatusNames directly, so it must lie within
                        // the array's bounds.
                        viewHolder.orderStateTxt.setText(payStatusNames[order.getPayStatus()]);
                        viewHolder.carNumberTV.setText(order.getCarNumber());
                        // Double.toString prints 10 as "10.0" and 12.5 as "12.5".
                        viewHolder.orderTotalPrice.setText(Double.toString(order.getTotalPrice()));
                        // The pay button is made visible and given a listener only when the order
                        // is cancelable and its pay status is 1; otherwise it keeps the layout's
                        // visibility.
                        if (order.cancelable() && order.getPayStatus() == 1) {
                            viewHolder.payBtn.setVisibility(View.VISIBLE);
                            viewHolder.payBtn.setOnClickListener(new PayClickListener(this));
                        }
                        goodsCount = order.getGoodsCount();
                        // With no goods, the list turns INVISIBLE, which keeps its space, and the
                        // content text shows the order_noitem string followed by the order's
                        // content.
                        if (goodsCount > 0) {
                            goodsAdapter.notifyDataSetChanged();
                        } else {
                            viewHolder.orderGoodsList.setVisibility(View.INVISIBLE);
                            StringBuilder builder = new StringBuilder(getResources().getString(R.string.order_noitem));
                            builder.append(order.getContent());
                            viewHolder.contentTV.setText(builder);
                        }
                    }
                    break;
                    case 2: {
                        // update payment
                        viewHolder.payBtn.setEnabled(false);
                        showToast(event.message.getText(getResources()));
                        // The OK result is set before the finish, which the runnable performs one
                        // second later on the UI handler.
                        setResultOk();
                        getUiHandler().postDelayed(new FinishWithResultRunnable(this), 1000);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case 105: {
                // 错误事件
                showToast(event.message.getText(getResources()));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Copied from the order on each mode 1 update.
     */
    int goodsCount;
    private String[] payStatusNames;
    OrderGoodsAdapter goodsAdapter;
    // viewHolder
    private ViewHolder viewHolder;
    // order
    Order order;
    // popup
    ConfirmPwdPopupWindow confirmPwdPopup;

    static class ListViewHolder implements DataModel {
        TextView orderGoodsPrice, goodsTitle, orderGoodsNumber;
        ImageView scarImage;
    }

    static class ViewHolder implements DataModel {
        TextView orderCodeTxt;
        TextView orderDateTxt, orderStateTxt, carNumberTV;
        TextView orderTotalPrice;
        TextView contentTV;
        View payBtn;
        // list-view
        ListView orderGoodsList;
    }
}
