/*
 * Shows a scanned product's details, with a shopping-cart menu for most ad types. onCreate reads
 * goodsId, shopId and adType from the intent, picks the title, and adds the cart menu unless
 * adType is 31. It also hides the action button and registers a layout listener that starts the
 * load. GoodsEvent state 103 fills the list header and picture adapter and shows the button;
 * ShoppingCarEvent state 103 in mode 1 raises the cart badge by one. onDestroy clears the stored
 * parameter list and the adapter.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.handler.GoodsHandler;
import com.belnetix.handler.ShoppingCarHandler;
import com.belnetix.model.Goods;
import com.belnetix.model.GoodsParam;
import com.belnetix.model.event.GoodsEvent;
import com.belnetix.model.event.ShoppingCarEvent;
import com.belnetix.widget.component.MenuShoppingCartHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ScanGoodsDetailActivity extends CLBBaseActivity{

    private Goods goods;

    private ListView listView;
    private Button actionButton;

    private ScanGoodsImageAdapter adapter;

    /**
     * Defaults to 21. A value of 31 hides the cart menu and the price and relabels the button to
     * "选择"; every other value keeps the cart menu and the price.
     */
    int adType;

    /*加入shopping cart button*/
    private MenuShoppingCartHolder cartHolder;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.scan_goods_activity_layout, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        /* 获取上个页面获取的值*/
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        String shopId = intent.getStringExtra("shopId");
        adType = intent.getIntExtra("ad.type", 21);

        /** 获取数据Handler*/
        GoodsHandler goodsHandler = new GoodsHandler();
        // Only adType 21 gets the scanning title; every other value, 31 included, uses
        // my_care_pkg.
        initTitle(true, getResources().getString(adType==21 ? R.string.scanning_prdcts_center : R.string.my_care_pkg));
        setLoadingDismissListener(new ScanGoodsDismissListener(this,goodsHandler));
        // 加上功能表标
        getTitleBar().showBackView(new ScanGoodsFinishClickListener(this));


        // cartHolder is created only here, so it stays null when adType is 31.
        if(adType != 31) {
            // 加入购物车功能
            cartHolder = new MenuShoppingCartHolder(this, getLayoutInflater().inflate(R.layout.scan_goods_shoppingcart_menu_layout, getTitleBar().getToolbar(), false));

            // The cast holds because the menu view was inflated with the toolbar as its root and
            // attachToRoot false, which gives it the toolbar's LayoutParams.
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) cartHolder.menuView.getLayoutParams();

            // RIGHT gravity places the cart menu at the right end of the toolbar.
            layoutParams.gravity = Gravity.RIGHT;

            this.getTitleBar().addView(cartHolder.menuView, layoutParams);
            // The badge starts at the cart's current item count.
            cartHolder.addNotifyNum(ShoppingCarHandler.getInstance().getCartItemCount());
        }


        /* 获得首次进入的button的对象 */
        actionButton = (Button) findViewById(R.id.single);
        /*先设置不可见*/
        actionButton.setVisibility(View.INVISIBLE);
        if (adType == 31) {
            actionButton.setText("选择");
        }
        // The listener gets goodsId and shopId from the intent. The button itself stays invisible
        // until GoodsEvent state 103.
        actionButton.setOnClickListener(new ScanGoodsAddToCarClickListener(this,goodsId,shopId));

        listView = (ListView) findViewById(R.id.product_detail_view);

        /* 加载显示产品详细以及配图 */
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ScanGoodsLayoutListener(this,goodsHandler, goodsId));
    }

    @Override
    protected void onDestroy() {

        // super runs first. Afterwards the parameter list and the picture entries are cleared,
        // each only when it exists.
        super.onDestroy();

        /* 清空产品参数 */
        if (this.goods != null && this.goods.goodsParameters != null)
            this.goods.goodsParameters.clear();

        /* 清空配图列表 */
        if (this.adapter != null)
            this.adapter.clear();
    }

    /**
     * 产品详细查询结果事件处理
     *
     * @param event 产品查询事件response
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(GoodsEvent event) {

        // States 101 and 102 toggle progress, 103 builds the header and 105 toasts the message;
        // other states are ignored.
        switch (event.state) {
            case 101:
                showProgress();
                break;
            case 102:
                hideProgress();
                break;
            case 103:

                View hview = getLayoutInflater().inflate(R.layout.product_detail_header_view, null);
                ScanGoodsHeaderViewHolder holder = new ScanGoodsHeaderViewHolder();
                ViewUtils.injectViews(holder, hview);
                /* adType为31时隐藏价格 */
                if (adType == 31) {
                   // The price view is hidden, but its text is still set below.
                   holder.goodsPrice.setVisibility(View.GONE);
                }
                this.goods = event.goods;
                /* 产品标题 */
                holder.goodsTitle.setText(event.goods.name);
                /* 产品价格 */
                holder.goodsPrice.setText(Double.toString(event.goods.price));

                // 产品参数--------------------
                if (null != event.goods.goodsParameters && !event.goods.goodsParameters.isEmpty()) {

                    int gpLen = event.goods.goodsParameters.size();

                    for (int i = 0; i < gpLen; i++) {
                        GoodsParam param = event.goods.goodsParameters.get(i);
                        View pview = getLayoutInflater().inflate(R.layout.goods_param_layout, holder.goodsParamLayout, false);
                        TextView paramName = (TextView) pview.findViewById(R.id.parameter_title);
                        // Each row shows the parameter name with a colon, for example "Color:",
                        // next to its value.
                        paramName.setText(new StringBuilder(param.name).append(":"));
                        TextView paramValue = (TextView) pview.findViewById(R.id.parameter_value);
                        paramValue.setText(param.paramValue);
                        holder.goodsParamLayout.addView(pview);
                    }// eof for

                } else {    // 产品无参数数据的处理-----------------------
                    holder.goodsParamLayout.setVisibility(View.GONE);
                    hview.findViewById(R.id.goods_param_split_line).setVisibility(View.GONE);
                }

                // The header is added before setAdapter, as older ListView versions require.
                listView.addHeaderView(hview);
                adapter = new ScanGoodsImageAdapter(this);
                listView.setAdapter(adapter);

                if (!TextUtils.isEmpty(event.goods.pictures)) {
                    // For example, "1.jpg,2.jpg" adds two entries. A null or empty string skips
                    // this branch and hides the detail icon.
                    String[] images = event.goods.pictures.split(",");
                    // Per-add notifications are paused, so the list refreshes once, at
                    // notifyDataSetChanged.
                    adapter.setNotifyOnChange(false);
                    for (String im : images) {
                        adapter.add(im);
                    }
                    adapter.setNotifyOnChange(true);
                }else{
                    holder.goodsDetailIconIV.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();


                actionButton.setVisibility(View.VISIBLE);
                break;
            case 105:
                super.showToast(event.message.getText(getResources()));
                break;
        }
    }

    /**
     * 加入购物车成功的事件处理
     *
     * @param event 加入成功的事件response
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ShoppingCarEvent event) {
        switch (event.state) {
            case 101:
                showProgress();
                break;
            case 102:
                hideProgress();
                break;
            case 103:
                // Only mode 1 shows a toast and raises the badge; a state 103 event in any other
                // mode does nothing here.
                if (event.mode == 1) {
                    super.showToast(event.message.getText(getResources()));
                    cartHolder.addNotifyNum(1);
                }
                break;
            case 105:
                super.showToast(event.message.getText(getResources()));
                break;
        }
    }
}
