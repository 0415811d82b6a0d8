/*
 * Shows one care goods item and lets the user order it for a car. onCreate reads goodsId and
 * shopId from the launching intent, keeps the confirm button hidden and registers a layout
 * listener that holds the same GoodsHandler as the loading dismiss listener. A GoodsEvent with
 * state 103 builds a header with the name, price and parameter rows, fills the picture list and
 * then shows the button. A car returned to onActivityResult becomes a care order through
 * createCareOrder, and CareOrderEvent states drive the loading indicator, the jump to
 * MyOrderListActivity and the messages.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import r.lib.util.DataModel;

import belnetix.base.loader.LoginManager;
import belnetix.base.model.Car;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.alibaba.fastjson.JSON;
import com.belnetix.R;
import com.belnetix.handler.GoodsHandler;
import com.belnetix.handler.OrderHandler;
import com.belnetix.model.GoodsParam;
import com.belnetix.model.event.CareOrderEvent;
import com.belnetix.model.event.GoodsEvent;
import com.belnetix.model.requests.GenCareOrderRequest;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class CareGoodsDetailActivity extends CLBBaseActivity {
    /**
     * Created anew on each GoodsEvent with state 103 and set as the list's adapter; holds one
     * picture string per row.
     */
    private ImageListAdapter pictureAdapter;
    private ListView goodsList;
    private Button confirmButton;
    private int adType;
    String goodsId;
    private String shopId;

    /**
     * Builds a GenCareOrderRequest from the login token, the shop and goods ids taken from the
     * intent, and car number s, then hands it to the shared OrderHandler. A null or empty shopId
     * sends nothing, so no order is made without a shop.
     */
    void createCareOrder(String s) {
        if (!TextUtils.isEmpty(this.shopId)) {
            OrderHandler.getDefaultInstance().genCareOrder(new GenCareOrderRequest(LoginManager.getDefaultInstance().getLoginAccount().token).setShopId(this.shopId).setGoodsId(this.goodsId).setCarNumber(s));
        }
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_care_goods_detail, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 701 with RESULT_OK (-1) is handled. The chosen car arrives as a JSON
        // string extra and is parsed into a Car.
        if (requestCode == 701 && resultCode == -1) {
            Car car = (Car) JSON.parseObject(intent.getStringExtra("car"), Car.class);
            // If parsing gives no car, no order is created.
            if (car != null) {
                createCareOrder(car.carNumber);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        this.goodsId = intent.getStringExtra("goodsId");
        this.shopId = intent.getStringExtra("shopId");
        // adType falls back to 21 when the intent has no ad.type extra.
        this.adType = intent.getIntExtra("ad.type", 21);
        // The dismiss listener and the layout listener get this same handler, so both work on one
        // instance.
        GoodsHandler goodsHandler = new GoodsHandler();
        initTitle(true, getResources().getString(R.string.title_goodsdetail));
        setLoadingDismissListener(new CareGoodsDismissListener(this, goodsHandler));
        getNavigationBar().showBackView(new CareGoodsBackListener(this));
        // The addToCart button serves as this screen's confirm button: its text becomes goPay and
        // its clicks go to CareGoodsCarSelectListener.
        this.confirmButton = (Button) findViewById(R.id.addToCart);
        // Hidden until the goods details have been loaded.
        this.confirmButton.setVisibility(View.INVISIBLE);
        this.confirmButton.setText(R.string.goPay);
        this.confirmButton.setOnClickListener(new CareGoodsCarSelectListener(this));
        this.goodsList = (ListView) findViewById(R.id.listView);
        // GoodsDetailLayoutListener is attached to the root view's tree observer, so it runs after
        // the layout has been laid out, not during onCreate.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new GoodsDetailLayoutListener(this, goodsHandler));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CareOrderEvent careOrderEvent) {
        // States 101 and 102 show and hide loading. State 103 opens the order list and then falls
        // into the 105 branch. Any other state is ignored.
        switch (careOrderEvent.state) {
            case 101:
                showLoading();
                return;
            case 102:
                hideLoading();
                return;
            case 103:
                startActivity(new Intent(this, MyOrderListActivity.class));
                // also shows the result message
            case 105:
                showMessage(careOrderEvent.message.getText(getResources()));
                return;
            default:
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(GoodsEvent goodsEvent) {
        View headerView;
        HeaderViewHolder headerViewHolder;
        switch (goodsEvent.state) {
            case 101:
                showLoading();
                return;
            case 102:
                hideLoading();
                return;
            case 103:
                // A fresh header is inflated from header_care_goods_detail and its views are bound
                // into a new holder for this event.
                headerView = getLayoutInflater().inflate(R.layout.header_care_goods_detail, null);
                headerViewHolder = new HeaderViewHolder();
                ViewUtils.injectViews(headerViewHolder, headerView);
                headerViewHolder.goodsTitle.setText(goodsEvent.goods.name);
                // The price is printed with Double.toString, so a price of 58 shows as 58.0.
                headerViewHolder.goodsPrice.setText(Double.toString(goodsEvent.goods.price));
                // With a null or empty parameter list, both the parameter layout and its divider
                // line1 are hidden.
                if (goodsEvent.goods.goodsParameters == null || goodsEvent.goods.goodsParameters.isEmpty()) {
                    headerViewHolder.goodsParamLayout.setVisibility(View.GONE);
                    headerView.findViewById(R.id.line1).setVisibility(View.GONE);
                } else {
                    int size = goodsEvent.goods.goodsParameters.size();
                    for (int i = 0; i < size; i++) {
                        GoodsParam goodsParam = (GoodsParam) goodsEvent.goods.goodsParameters.get(i);
                        // attachToRoot is false, so the row gets goodsParamLayout's layout params
                        // but is added only by the addView call below.
                        View paramView = getLayoutInflater().inflate(R.layout.list_item_care_goods_param, headerViewHolder.goodsParamLayout, false);
                        ((TextView) paramView.findViewById(R.id.goodsParamTitleTV)).setText(new StringBuilder(goodsParam.name).append(":"));
                        ((TextView) paramView.findViewById(R.id.goodsParamValueTV)).setText(goodsParam.paramValue);
                        headerViewHolder.goodsParamLayout.addView(paramView);
                    }
                }
                // The header is added before setAdapter, the order older ListView versions
                // require.
                this.goodsList.addHeaderView(headerView);
                this.pictureAdapter = new ImageListAdapter(this);
                this.goodsList.setAdapter(this.pictureAdapter);
                if (!TextUtils.isEmpty(goodsEvent.goods.pictures)) {
                    // pictures is comma separated, so "a.jpg,b.jpg" yields two rows. Change
                    // notification is off while adding, so the adapter refreshes once at the
                    // notifyDataSetChanged below and not once per item.
                    String[] pictures = goodsEvent.goods.pictures.split(",");
                    this.pictureAdapter.setNotifyOnChange(false);
                    for (String picture : pictures) {
                        this.pictureAdapter.add(picture);
                    }
                    this.pictureAdapter.setNotifyOnChange(true);
                } else {
                    // With no pictures, the detail icon in the header is hidden.
                    headerViewHolder.goodsDetailIconIV.setVisibility(View.GONE);
                }
                this.pictureAdapter.notifyDataSetChanged();
                // The confirm button becomes visible only here, after the goods data has been
                // shown.
                this.confirmButton.setVisibility(View.VISIBLE);
                return;
            case 105:
                showMessage(goodsEvent.message.getText(getResources()));
                return;
            default:
                return;
        }
    }

    /**
     * Filled by ViewUtils.injectViews from the inflated header view.
     */
    static class HeaderViewHolder implements DataModel {
        View goodsDetailIconIV;
        ImageView goodsImg;
        LinearLayout goodsParamLayout;
        TextView goodsPrice;
        TextView goodsTitle;
    }
}
