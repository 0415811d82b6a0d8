/*
 * Shows the shopping cart as a pull-to-refresh list with per-row quantity buttons, swipeable rows,
 * a select-all toggle and a QR scan that generates an order. ShoppingCarHandler owns the cart data
 * and reports progress as ShoppingCarEvent and GenOrderEvent on the EventBus. This fragment
 * handles those events on the main thread by toggling its buttons, the HomeActivity loading
 * indicator and the adapter. It is registered on the bus only while visible: onHiddenChanged
 * registers it and replays a mode-4 success when it is shown, and syncs and unregisters when it is
 * hidden. The selected count and total price live in two text views, and the quantity buttons
 * adjust the total by parsing that text.
 */
package com.belnetix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import belnetix.base.loader.LoginManager;

import com.belnetix.R;
import com.belnetix.handler.QRCodeHandler;
import com.belnetix.handler.ShoppingCarHandler;
import com.belnetix.model.ShoppinCarItem;
import com.belnetix.model.event.GenOrderEvent;
import com.belnetix.model.event.ShoppingCarEvent;
import com.belnetix.model.requests.DeleteShoppingCarItemRequest;
import com.belnetix.model.requests.ShoppingCartListRequest;
import com.belnetix.ui.HomeActivity;
import com.belnetix.ui.MyOrderListActivity;
import com.belnetix.ui.gesture.CartLayoutTouchListener;
import com.belnetix.ui.gesture.SwipeCallback;
import com.belnetix.ui.zxing.CaptureActivity;
import com.belnetix.widget.component.RRefreshableAdapterView;
import com.belnetix.widget.component.RRefreshableAdapterView.ListType;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.lib.ui.BaseFragment;
import r.lib.util.DataModel;
import r.lib.util.LoaderManager;
import r.lib.util.Logger;
import r.lib.util.OnClick;
import r.lib.util.ThreadHelper;

public class ShoppingCarFragment extends BaseFragment implements View
        .OnClickListener, SwipeCallback {
    /**
     * Created in onViewCreated; every handler that touches it assumes the view already exists.
     */
    RRefreshableAdapterView adapterView;
    TextView countText;
    TextView totalPriceText;
    private ListView listView;
    private ThreadHelper delayHandler;
    private String token;
    private View scanBtn;
    private Button selectAllBtn;
    /**
     * True means the next select-all click selects every item and the button reads select_all;
     * false means the next click deselects them.
     */
    private boolean allSelected = true;
    /**
     * Built in onViewCreated; until then both touch entry points return false.
     */
    CartLayoutTouchListener swipeTouchHandler;
    /**
     * Margin of a fully opened row. onSwiping moves a row only while its margin lies between this
     * value and 0, so this value sits at or below zero.
     */
    int swipeWidth;
    int swipedPosition = -1;

    /**
     * Runs on state 101 so that select-all and scanning cannot start during a running request;
     * enableButtons undoes it on state 102.
     */
    final void disableButtons() {
        selectAllBtn.setEnabled(false);
        scanBtn.setEnabled(false);
    }

    private void enableButtons() {
        selectAllBtn.setEnabled(true);
        scanBtn.setEnabled(true);
    }

    /**
     * Recounts from scratch afterwards instead of adjusting the shown total.
     */
    private void selectAllItems() {
        for (int i = 0, count = adapterView.getItemCount(); i < count; i++) {
            ShoppinCarItem item = (ShoppinCarItem) adapterView.getItemAt(i);
            item.selected = true;
        }
        countSelectedItems();
    }

    /**
     * Sets the count of the selected lines and the sum of their number × price, from each item's
     * own selected flag.
     */
    final void countSelectedItems() {
        ShoppinCarItem sh;
        // BigDecimal keeps the sum exact: lines of 3 × 2.5 and 1 × 0.1 give 7.6 rather than a
        // binary-rounded double.
        BigDecimal sum = BigDecimal.valueOf(0D);
        int count = 0;
        for (int i = 0; i < adapterView.getItemCount(); i++) {
            sh = (ShoppinCarItem) adapterView.getItemAt(i);
            if (sh.selected) {
                sum = sum.add(BigDecimal.valueOf(sh.number).multiply(BigDecimal.valueOf(sh.price)));
                count++;
            }
        }
        countText.setText(Integer.toString(count));
        totalPriceText.setText(sum.toPlainString());
    }

    /**
     * Writes the empty totals directly; Double.toString gives "0.0", which the quantity buttons
     * can still parse as a BigDecimal.
     */
    private void deselectAllItems() {
        for (int i = 0, count = adapterView.getItemCount(); i < count; i++) {
            ShoppinCarItem item = (ShoppinCarItem) adapterView.getItemAt(i);
            item.selected = false;
        }
        countText.setText("0");
        totalPriceText.setText(Double.toString(0D));
    }

    /**
     * On release, snaps the row open or shut by comparing its margin with half of swipeWidth. With
     * swipeWidth -200, a margin of -150 is below -100 and opens to -200, and -50 closes to 0. A
     * margin of exactly -100 matches neither test and stays where it is.
     */
    @Override
    public final void onSwipeEnd(View swipeLayout) {
        if (swipeLayout != null) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) swipeLayout.getLayoutParams();
            if (llp.leftMargin < (swipeWidth / 2))
                llp.leftMargin = swipeWidth;
            else if (llp.leftMargin > (swipeWidth / 2))
                llp.leftMargin = 0;

            swipeLayout.setLayoutParams(llp);
        }
    }

    @Override
    public final void onSwiping(View swipeLayout, int distance, boolean negative) {
        if (swipeLayout != null) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) swipeLayout.getLayoutParams();
            // A negative swipe sets the margin to -distance and clamps it at swipeWidth; a
            // positive swipe adds distance and clamps at 0. Example with swipeWidth -200: a
            // negative distance of 250 gives -250, which is clamped to -200.
            if (llp.leftMargin <= 0 && llp.leftMargin >= swipeWidth) {
                llp.leftMargin = (negative) ? -distance : llp.leftMargin + distance;
                llp.leftMargin = (negative) ? ((llp.leftMargin < swipeWidth) ? swipeWidth : llp.leftMargin) :
                        ((llp.leftMargin > 0) ? 0 : llp.leftMargin);
                swipeLayout.setLayoutParams(llp);
            }
        }
    }

    /**
     * Delegates to the swipe handler; before onViewCreated builds it, the event is reported as not
     * consumed.
     */
    public final boolean handleListTouch(MotionEvent event) {
        return (swipeTouchHandler != null) ? swipeTouchHandler.handleTouchEvent(event) : false;
    }

    /**
     * Closes a row by putting its margin back to 0.
     */
    @Override
    public final void onSwipeReset(View cardView) {
        if (cardView != null) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            llp.leftMargin = 0;
            cardView.setLayoutParams(llp);
        }
    }

    /**
     * Behaves exactly like handleListTouch.
     */
    public final boolean handleScrollTouch(MotionEvent event) {
        return (swipeTouchHandler != null) ? swipeTouchHandler.handleTouchEvent(event) : false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 matches the scan started from the s_car_qcode button, and the scanner's
        // text arrives in the codeResult extra. An empty result from parseShopCode generates no
        // order.
        if (requestCode == 200 &&
                resultCode == Activity.RESULT_OK) {
            String substance = data.getStringExtra("codeResult");
            substance = QRCodeHandler.getInstance().parseShopCode(substance);
            if (!TextUtils.isEmpty(substance)) {
                ShoppingCarHandler.getInstance().genOrder(substance);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.s_car_qcode:
                // A scan is allowed only when the handler reports a selected item, because a
                // successful result calls genOrder straight away.
                if (ShoppingCarHandler.getInstance().hasSelectedItem()) {
                    FragmentActivity mActivity = getActivity();
                    Intent it = new Intent(mActivity, CaptureActivity.class);
                    startActivityForResult(it, 200);
                } else {
                    Toast.makeText(getActivity(), R.string.select_qrcode_need_item, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.select_all_btn: {
                // Applies the action the button currently offers and redraws the rows. It then
                // flips the flag and the label, so the next click does the opposite.
                if (!allSelected)
                    deselectAllItems();
                else
                    selectAllItems();
                adapterView.notifyDataSetChanged();
                allSelected = !allSelected;
                selectAllBtn.setText(allSelected ? R.string.select_all : R.string.deselect_all);
                break;
            }
            case R.id.deleteBtn: {
                // The row position is read from the button's tag.
                final int position = (Integer) v.getTag();
                ShoppingCarHandler handler = ShoppingCarHandler.getInstance();
                final String token = LoginManager.getDefaultInstance().getLoginAccount().token;
                // The id is taken from the handler's cart list at the adapter row's position, so
                // both lists must keep the same order. The position travels with the request; a
                // mode-2 ShoppingCarEvent later removes the row at its own position field.
                final String shoppingCarItemId =
                        ((ShoppinCarItem) ShoppingCarHandler.getInstance().getCartItems().get(position)).shoppingCarItemId;
                handler.deleteCartItem(new DeleteShoppingCarItemRequest(token, shoppingCarItemId), position);
                break;
            }
            case R.id.goodsNumberSubtraction: {
                final int position = (Integer) v.getTag();
                ShoppinCarItem item = (ShoppinCarItem) adapterView.getItemAt(position);
                // A quantity never goes below 1 through this button.
                if (item.number > 1) {
                    item.number--;
                    // The total is parsed back out of its text view, so that text must stay a
                    // plain number. Example: "30.0" minus a 10.0 unit price shows "20.0".
                    // Unselected items leave the total alone.
                    if (item.selected)
                        totalPriceText.setText(new BigDecimal(totalPriceText.getText().toString())
                                .subtract(BigDecimal.valueOf(item.price)).toPlainString());
                    adapterView.refreshItemView(position, 1);
                }
                break;
            }
            case R.id.goodsNumberPlus: {
                final int position = (Integer) v.getTag();
                ShoppinCarItem item = (ShoppinCarItem) adapterView.getItemAt(position);
                int previousNumber = item.number;
                // Increments and then caps at totalNumber. Example: number 5 with totalNumber 5
                // becomes 6, exceeds the cap and is set back to 5, so the added amount is 0 and
                // the total text does not change.
                item.number = (++item.number > item.totalNumber) ? item.totalNumber : item.number;
                // only the amount actually added to the item counts towards the total
                if (item.selected)
                    totalPriceText.setText(new BigDecimal(totalPriceText.getText().toString())
                            .add(BigDecimal.valueOf(item.number - previousNumber).multiply(BigDecimal.valueOf(item.price)))
                            .toPlainString());
                adapterView.refreshItemView(position, 1);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shopping_car_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running load is cancelled before the fragment leaves the EventBus and the adapter is
        // finished.
        if (adapterView.isLoading()) adapterView.cancelAccess();
        EventBus.getDefault().unregister(this);
        adapterView.finish();
    }

    /**
     * Handles order-generation progress. States 101 and 102 bracket the request with disabled
     * buttons and the loading indicator. State 103 redraws the rows, shows the resolved message
     * and posts GoToOrderListRunnable after 800 ms. State 105 only shows the message, and any
     * other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(GenOrderEvent ogs) {
        switch (ogs.state) {
            case 101:
                disableButtons();
                ((HomeActivity) getActivity()).showLoading();
                break;
            case 102:
                enableButtons();
                ((HomeActivity) getActivity()).hideLoading();
                break;
            case 103:
                adapterView.notifyDataSetChanged();
                ((HomeActivity) getActivity()).showMessage(ogs.message.resolve(getResources()));
                // The ThreadHelper is fetched on the first state 103 and reused after that.
                if (delayHandler == null)
                    delayHandler = LoaderManager.getInstance().getThreadHelper(getActivity());
                delayHandler.postDelayed(new GoToOrderListRunnable(this), 800L);
                break;
            case 105:
                ((HomeActivity) getActivity()).showMessage(ogs.message.resolve(getResources()));
                break;
        }
    }

    /**
     * Handles cart-list progress. Each 103 branch calls loadComplete and returns, so the call at
     * the end covers states 101, 102, 104, 105 and unknown states. For state 102, loadComplete
     * therefore runs twice.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ShoppingCarEvent srs) {
        switch (srs.state) {
            case 101:
                disableButtons();
                ((HomeActivity) getActivity()).showLoading();
                break;
            case 102:
                enableButtons();
                adapterView.loadComplete();
                ((HomeActivity) getActivity()).hideLoading();
                break;
            case 103:
                switch (srs.mode) {
                    case 2: {
                        // Mode 2: the row at srs.position was deleted, and the totals are
                        // recounted without it.
                        adapterView.removeItem(srs.position);
                        countSelectedItems();
                        adapterView.loadComplete();
                        return;
                    }
                    case 4: {
                        // Mode 4 rebuilds the adapter from the handler's current cart list and
                        // recounts the totals. If the button is in its deselect state, every item
                        // is reselected so the new rows match the label.
                        List<ShoppinCarItem> list = ShoppingCarHandler.getInstance().getCartItems();

                        ShoppinCarItem[] items = new ShoppinCarItem[list.size()];
                        adapterView.onOuterEventCompleted(true, false, list.toArray(items));
                        countSelectedItems();
                        if (!allSelected)
                            selectAllItems();
                        Logger.info("加载完毕－" + allSelected);
                        adapterView.loadComplete();
                        return;
                    }
                    case 6: {
                        // Starts a fresh load of the list before the order list activity is
                        // opened.
                        adapterView.autoRefresh();
                        //跳转到订单列表页
                        startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                        adapterView.loadComplete();
                        return;
                    }
                    default:
                        adapterView.loadComplete();
                        return;
                }
            case 104:
            case 105:
                // The message is resolved against the activity; the shared loadComplete below then
                // finishes the load.
                srs.message.resolve(getActivity());
                break;
        }

        adapterView.loadComplete();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            ShoppingCarHandler.getInstance().syncCartItems();
            if (adapterView.isLoading()) adapterView.cancelAccess();

            EventBus.getDefault().unregister(this);
        } else {
            EventBus.getDefault().register(this);
            onEvent(new ShoppingCarEvent(103)
                    .setMode(4));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectAllBtn = (Button) view.findViewById(R.id.select_all_btn);
        countText = (TextView) view.findViewById(R.id.s_car_count);
        totalPriceText = (TextView) view.findViewById(R.id.totalPrice);
        scanBtn = view.findViewById(R.id.s_car_qcode);
        scanBtn.setOnClickListener(this);
        // The token is read once for the list request; the delete action reads a fresh token on
        // each click.
        token = LoginManager.getDefaultInstance().getLoginAccount().token;
        selectAllBtn.setOnClickListener(this);
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id
                .pullToRefreshListView);
        listView = pullToRefreshListView.getRefreshableView();
        listView.setOnScrollListener(new ShoppingCarScrollListener(this));
        listView.setOnTouchListener(new ShoppingCarTouchListener(this));
        // Needs listView, so it is built only after the list is taken from the refresh wrapper.
        swipeTouchHandler = new CartLayoutTouchListener(getContext(), listView, this);

        //put the data model
        ListType mode = new ShoppingCarListType(this);
        // The list model tells the adapter which handler, request and item class to use and which
        // listener runs on pull-to-refresh.
        mode.dataHandler = ShoppingCarHandler.getInstance();
        mode.request = new ShoppingCartListRequest(token);
        mode.itemClz = ShoppinCarItem.class;
        mode.loadType = 2;
        mode.onPullToRefreshListener = new ShoppingCarRefreshListener(this);
        adapterView = new RRefreshableAdapterView(pullToRefreshListView, mode, null);
        // Registers with the bus and fills the list; adapterView must exist first because the
        // replayed event uses it. allSelected is forced to true only after this call, so the
        // replay sees the value the field already held.
        onHiddenChanged(false);
        allSelected = true;
    }

    static class ListViewHolder implements DataModel {
        public ImageView scarImage;
        public TextView goodsTitle;
        public TextView goodsPrice;
        public TextView totalPrice;
        public TextView storageStateTxt;
        public CheckBox listSelector;
        public View goodsNumberSubtraction;
        public View goodsNumberPlus;
        @OnClick
        View deleteBtn;
        public EditText goodsNumberEdit;
        View layout;
    }

}
