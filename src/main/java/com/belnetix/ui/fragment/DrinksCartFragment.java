/*
 * Pager page showing the drinks cart that DrinksManager holds, with total quantity, total price
 * and a pay button. refreshTotals copies DrinksManager's cart total into cartTotal and the two
 * text views, then redraws the list; it runs whenever the page is shown while user-visible.
 * submitOrder turns the cart into a goodsInfo JSON array. It then sends a PayDrinksOrderRequest
 * with the login token, shopId, tableNumber and cartTotal's price, handing the reply to
 * DrinksCartOrderCallback.
 */
package com.belnetix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import belnetix.base.loader.LoginManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belnetix.R;
import com.belnetix.handler.DrinksManager;
import com.belnetix.model.DrinksCartTotal;
import com.belnetix.model.Goods;
import com.belnetix.model.requests.PayDrinksOrderRequest;
import com.belnetix.ui.base.BasePagerFragment;
import com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow;

import r.lib.util.Logger;

public class DrinksCartFragment extends BasePagerFragment {
    /**
     * Set by refreshTotals; submitOrder reads its totalPrice, so it must be set before paying.
     */
    DrinksCartTotal cartTotal;
    private DrinksCartAdapter cartAdapter;
    ListView cartList;
    ConfirmPwdPopupWindow pwdPopup;
    String shopId;
    int tableNumber;
    TextView totalNumberText;
    TextView totalPriceText;

    final void refreshTotals() {
        this.cartTotal = DrinksManager.getInstance().getCartTotal();
        Logger.log("total-" + this.cartTotal.totalNumber + " - " + this.cartTotal.totalPrice);
        this.totalNumberText.setText(Integer.toString(this.cartTotal.totalNumber));
        // Double.toString prints 12.5 as "12.5" and 10 as "10.0".
        this.totalPriceText.setText(Double.toString(this.cartTotal.totalPrice));
        this.cartAdapter.notifyDataSetChanged();
    }

    // Sends the cart as a drinks order; the saved pay password is only sent when withPwd is set.
    static void submitOrder(DrinksCartFragment fragment, boolean withPwd) {
        JSONObject requestJson = new JSONObject();
        JSONArray goodsInfo = new JSONArray();
        int size = DrinksManager.getInstance().cart.size();
        // Each cart Goods becomes one object: id "g1", number 2, type 1 gives
        // {"goodsId":"g1","number":2,"type":1}. An empty cart sends {"goodsInfo":[]}.
        for (int i = 0; i < size; i++) {
            Goods goods = (Goods) DrinksManager.getInstance().cart.get(i);
            JSONObject item = new JSONObject();
            item.put("goodsId", goods.id);
            item.put("number", Integer.valueOf(goods.number));
            item.put("type", Integer.valueOf(goods.type));
            goodsInfo.add(item);
        }
        requestJson.put("goodsInfo", goodsInfo);
        DrinksManager drinksManager = DrinksManager.getInstance();
        LoginManager.getDefaultInstance();
        String token = LoginManager.getLoginAccount().token;
        // shopId and tableNumber come from the chained setters, which must have run before paying.
        PayDrinksOrderRequest request = new PayDrinksOrderRequest(token).setShopId(fragment.shopId)
                .setRequestJson(requestJson.toJSONString()).setTableNumber(fragment.tableNumber);
        String pwd;
        if (withPwd) {
            LoginManager.getDefaultInstance();
            pwd = LoginManager.getLoginUser().pwd;
        } else {
            // Without withPwd, the request carries an empty pay password.
            pwd = "";
        }
        // The price sent is the one the pay button read from DrinksManager, so quantity changes
        // since the last refreshTotals are included.
        drinksManager.payDrinksOrder(request.setPayPwd(pwd).setTotalPrice(fragment.cartTotal.totalPrice), new DrinksCartOrderCallback(fragment));
    }

    public final DrinksCartFragment setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
        return this;
    }

    public final DrinksCartFragment setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drinks_cart, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing is dismissed so its window does not outlive the fragment.
        if (this.pwdPopup != null && this.pwdPopup.isShowing()) {
            this.pwdPopup.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Totals are refreshed only when the page is shown while user-visible; hidden or
        // off-screen pages keep the old values.
        if (!hidden && this.userVisible) {
            refreshTotals();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.cartList = (ListView) view.findViewById(R.id.listView);
        this.cartAdapter = new DrinksCartAdapter(this);
        this.cartList.setAdapter(this.cartAdapter);
        this.totalNumberText = (TextView) view.findViewById(R.id.drinksCartNumberTV);
        this.totalPriceText = (TextView) view.findViewById(R.id.drinksCartPriceTV);
        view.findViewById(R.id.drinksCartPayBtn).setOnClickListener(new DrinksCartPayClickListener(this));
        // Fills the totals at once if the page is already user-visible; otherwise the text views
        // stay as laid out until a later showing.
        onHiddenChanged(false);
    }
}
