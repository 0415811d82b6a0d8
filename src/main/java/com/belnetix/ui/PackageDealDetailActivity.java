/*
 * Shows a package deal's details and turns it into a care order. onCreate sets up the title, a
 * hidden action button and a layout listener that is given the goods id. GoodsEvent state 103 then
 * fills a list header with the name, price and parameter rows, loads the comma-separated picture
 * entries into the adapter and shows the button. onActivityResult handles two request codes in
 * turn. A scan result sets shopId from the "codeResult" extra and loads the account's car list; a
 * car result parses the "car" JSON and calls genCareOrder, whose outcome comes back as a
 * CareOrderEvent.
 */
package com.belnetix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.Car;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.alibaba.fastjson.JSON;
import com.belnetix.R;
import com.belnetix.handler.GoodsHandler;
import com.belnetix.handler.OrderHandler;
import com.belnetix.handler.QRCodeHandler;
import com.belnetix.model.Goods;
import com.belnetix.model.GoodsParam;
import com.belnetix.model.event.CareOrderEvent;
import com.belnetix.model.event.GoodsEvent;
import com.belnetix.model.requests.GenCareOrderRequest;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PackageDealDetailActivity extends CLBBaseActivity {

    /**
     * Set by GoodsEvent state 103. genCareOrder reads its id, so an order can only be built after
     * the goods have loaded.
     */
    private Goods goods;
    private ListView listView;
    private ConfigImageAdapter adapter;
    /**
     * Parsed from the scanned code in onActivityResult. While it is empty, genCareOrder sends
     * nothing.
     */
    private String shopId;
    private Button actionButton;
    private int adType;
    /**
     * These request codes only need to differ from each other, so that onActivityResult can tell
     * the scan result from the car result.
     */
    private final static int QRC_SCAN_REQUEST = 200;
    private final static int CHO_CAR_REQUEST = 701;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.scan_goods_activity_layout, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == QRC_SCAN_REQUEST && resultCode == Activity.RESULT_OK){

            // The shop code is stored before the car list is requested, because the later car
            // result calls genCareOrder, which skips the order while shopId is empty.
            shopId = QRCodeHandler.getInstance().parseShopCode(data.getStringExtra("codeResult"));
            CarManager lm = CarManager.getInstance();
            LoginManager.getDefaultInstance();
            // The car list is loaded for the logged-in account, and its results go to
            // PackageDealActionListener, which holds this activity.
            lm.loadCarList(LoginManager.getLoginAccount().account, new PackageDealActionListener(this));
        }else if(requestCode == CHO_CAR_REQUEST && resultCode == Activity.RESULT_OK){

            Car car = JSON.parseObject(data.getStringExtra("car"), Car.class);
                // Only a parsed car leads to an order; its carNumber is combined with the stored
                // shopId and goods.
                if(car != null){
                genCareOrder(car.carNumber);
            }
        }

        // super is called for every request code, after this activity has done its own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        /** 获取上个页面获取的值*/
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        intent.getStringExtra("shopId");
        // Falls back to 21 when the extra is absent.
        adType = intent.getIntExtra("ad.type", 21);

        /** 获取数据Handler*/
        GoodsHandler goodsHandler = new GoodsHandler();
        initTitle(true, getResources().getString(R.string.my_care_pkg));
        setLoadingDismissListener(new PackageDealDismissListener(this,goodsHandler));
        /* 加上功能表标 */
        getTitleBar().showBackView(new PackageDealFinishClickListener(this));

        /* 获得首次进入的button的对象 */
        actionButton = (Button) findViewById(R.id.single);
        /*先设置不可见*/
        actionButton.setVisibility(View.INVISIBLE);
        actionButton.setText(R.string.goods_action_text);
        // 按钮点击事件
        actionButton.setOnClickListener(new PackageDealScanClickListener(this));

        // The list receives the header and the picture adapter in GoodsEvent state 103. The detail
        // load itself starts from the global-layout listener registered next, which is given
        // goodsHandler and goodsId.
        listView = (ListView) findViewById(R.id.product_detail_view);

        /* 加载显示产品详细以及配图 */
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(
                new PackageGoodsLayoutListener(this,goodsHandler, goodsId));
    }

    /**
     * 产品详细查询结果事件处理
     *
     * @param event 产品查询事件response
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(GoodsEvent event) {

        // States 101 and 102 show and hide progress, 103 renders event.goods and 105 toasts
        // event.message. Any other value is ignored.
        switch (event.state) {
            case 101:
                showProgress();
                break;
            case 102:
                hideProgress();
                break;
            case 103:

                this.goods = event.goods;
                View hview = getLayoutInflater().inflate(R.layout.product_detail_header_view, null);
                PackageDealHeaderViewHolder headerHolder = new PackageDealHeaderViewHolder();
                ViewUtils.injectViews(headerHolder, hview);

                /* 产品标题 */
                headerHolder.goodsTitle.setText(event.goods.name);
                /* 产品价格 */
                headerHolder.goodsPrice.setText(Double.toString(event.goods.price));
                /* 产品参数-----------------------------------*/
                if (null != event.goods.goodsParameters && !event.goods.goodsParameters.isEmpty()) {
                    int gpLen = event.goods.goodsParameters.size();
                    for (int i = 0; i < gpLen; i++) {
                        GoodsParam param = event.goods.goodsParameters.get(i);
                        // The row is inflated with the parameter layout as its parent but not
                        // attached, so it gets that layout's LayoutParams; addView below attaches
                        // it.
                        View pview = getLayoutInflater().inflate(R.layout.goods_param_layout, headerHolder.goodsParamLayout, false);
                        TextView paramName = (TextView) pview.findViewById(R.id.parameter_title);
                        // Each row reads "name:"; for example, a parameter named Volume shows
                        // "Volume:". param.name must be non-null, because StringBuilder(String)
                        // throws on null.
                        paramName.setText(new StringBuilder(param.name).append(":"));
                        TextView paramValue = (TextView) pview.findViewById(R.id.parameter_value);
                        paramValue.setText(param.paramValue);
                        headerHolder.goodsParamLayout.addView(pview);
                    }// eof for

                } else {    // 产品无参数数据的处理-----------------------
                    // Without parameters, both the container and its split line are hidden, so no
                    // empty section shows.
                    headerHolder.goodsParamLayout.setVisibility(View.GONE);
                    hview.findViewById(R.id.goods_param_split_line).setVisibility(View.GONE);
                }

                // The header is added before setAdapter, an order that older ListView versions
                // require.
                listView.addHeaderView(hview);
                adapter = new ConfigImageAdapter(this);
                listView.setAdapter(adapter);

                // A null or empty pictures string skips the split and hides the detail icon
                // instead.
                if (!TextUtils.isEmpty(event.goods.pictures)) {
                    // The string is split on commas: "a.jpg,b.jpg," gives two entries, because
                    // String.split drops trailing empty strings.
                    String[] images = event.goods.pictures.split(",");
                    // Notifications are paused during the loop, so the list refreshes once at
                    // notifyDataSetChanged below instead of after each add.
                    adapter.setNotifyOnChange(false);
                    for (String im : images) {
                        adapter.add(im);
                    }
                    adapter.setNotifyOnChange(true);

                } else {
                    /*图标隐藏*/
                    headerHolder.goodsDetailIconIV.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // The button appears only now, after goods has been set, because genCareOrder
                // needs goods.id.
                actionButton.setVisibility(View.VISIBLE);
                break;
            case 105:
                super.showToast(event.message.getText(getResources()));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a GenCareOrderRequest from the login token, shopId, the goods id and the car number,
     * and hands it to the OrderHandler. It does nothing while shopId is empty, and goods must
     * already have been set by GoodsEvent state 103.
     */
    void genCareOrder(String carNumber){
        if(!TextUtils.isEmpty(shopId)) {
            OrderHandler orderHandler = OrderHandler.getDefaultInstance();
            LoginManager lginMngr = LoginManager.getDefaultInstance();
            String token = lginMngr.getLoginAccount().token;
            GenCareOrderRequest request = new GenCareOrderRequest(token);
            request.setShopId(shopId).setGoodsId(this.goods.id).setCarNumber(carNumber);
            orderHandler.genCareOrder(request);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CareOrderEvent event) {
        Intent intent = null;
        // States 101 and 102 toggle progress. State 103 opens MyOrderListActivity, and both 103
        // and 105 end with the event message as a toast.
        switch (event.state) {
            case 101:
                showProgress();
                break;
            case 102:
                hideProgress();
                break;
            case 103:
                intent = new Intent(this, MyOrderListActivity.class);
                startActivity(intent);
                // 继续显示结果消息
            case 105:

                super.showToast(event.message.getText(getResources()));

                break;
            default:
                break;
        }
    }
}
