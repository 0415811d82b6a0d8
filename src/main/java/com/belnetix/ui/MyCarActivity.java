/*
 * Presents the signed-in user's car: a photo at the top, then a grid of car properties below a
 * header row with two buttons. onCreate picks the photo from the login account's carImg and asks
 * CarManager for the car list. MyCarEvent results arrive on the main thread: state 103 in mode 1
 * swaps carList for the manager's cached cars and refreshes the grid, and state 105 shows the
 * event text as a toast. A result for request code 701 carries a JSON Car whose number goes to
 * loadCarInfo, while other results go to the bottom popup. Each listener class here is built with
 * this activity, so it can reach the activity's package-private fields.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.Car;
import belnetix.base.model.CarProp;
import belnetix.base.model.GetMyCarInfoRequest;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.MyCarEvent;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.alibaba.fastjson.JSON;
import com.belnetix.R;
import com.belnetix.handler.FileTransferManager;
import com.belnetix.ui.popupwindow.BottomActionPopupWindow;
import com.belnetix.widget.component.ImageProgressViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.List;

import r.lib.network.RequestParamEncoder;
import r.lib.util.DataModel;

/**
 * name MyCarActivity
 * description 我的爱车界面
 */
public class MyCarActivity extends CLBBaseActivity implements AdapterView.OnItemClickListener {
    private Button addCarBtn;
    private Button deleteCarBtn;

    /**
     * 加载选中车辆
     */
    void loadCarInfo(String carNumber) {
        // Keeps the number in the carNumber field, then builds a GetMyCarInfoRequest from the
        // default account's token and that number and hands it to CarManager; nothing is returned,
        // so any outcome reaches this screen only through what the manager reports later.
        this.carNumber = carNumber;
        CarManager carManager = CarManager.getInstance();
        // Requires a logged-in account, since getLoginAccount().token is read without a null
        // check.
        carManager.loadCarInfo(new GetMyCarInfoRequest(LoginManager.getDefaultInstance().getLoginAccount().token).setCarNumber(carNumber));
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_my_car, null);
    }

    /**
     * 车辆图片处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Code 701 with RESULT_OK and a parsable car reloads info for that car's number; a
        // cancelled result or a null Car closes this screen instead, e.g. RESULT_CANCELED finishes
        // at once.
        if (701 == requestCode) {
            if (resultCode == RESULT_OK) {
                Car car = JSON.parseObject(data.getStringExtra("car"), Car.class);
                if (car != null) {
                    loadCarInfo(car.carNumber);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            // Every other request code is forwarded to the bottom popup; if none has been created
            // yet, the result is dropped.
            if (popupWindow != null) {
                popupWindow.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setResultOk();
        initTitleBar(true, getResources().getString(R.string.my_car));
        setLoadingDismissListener(new MyCarDismissListener(this));

        imageProgressHolder = new ImageProgressViewHolder();
        ViewUtils.injectViews(imageProgressHolder, getContentView());

        getTitleBar().showBackView(new MyCarCloseListener(this));

        carImageView = (ImageView) findViewById(R.id.img_car);
        carImageView.setOnClickListener(new MyCarPhotoClickListener(this));

        ViewTreeObserver observer = carImageView.getViewTreeObserver();
        // An OnPreDrawListener runs after layout and before drawing, so the listener sees the
        // image view's measured size.
        observer.addOnPreDrawListener(new MyCarPreDrawListener(this));

        final GridViewWithHeaderAndFooter listSetting = (GridViewWithHeaderAndFooter) findViewById(R.id.lst_settings);

        // 编辑车辆信息
        View settingsFooterView2 = getLayoutInflater().inflate(R.layout.list_item_my_car_header, listSetting, false);
        addCarBtn = (Button) settingsFooterView2.findViewById(R.id.btn_edit_carinfo);
        deleteCarBtn = (Button) settingsFooterView2.findViewById(R.id.btn_maintenance_save);
        // 保养提醒
        deleteCarBtn.setOnClickListener(new MyCarMaintenanceClickListener(this));
        // The header is added before setAdapter below, which this grid requires for header views.
        listSetting.addHeaderView(settingsFooterView2);

        addCarBtn.setOnClickListener(new MyCarInfoClickListener(this));

        carAdapter = new MyCarPropAdapter(this);
        listSetting.setAdapter(carAdapter);
        listSetting.setOnItemClickListener(this);
        // load car image
        LoginAccount loginAccount = LoginManager.getInstance(getApplicationContext()).getLoginAccount();

        // An empty carImg or the literal "carNoAvatar" shows the bundled car_photo2 centred
        // without cropping; any other value is handed to ImageLoader as an image URI and shown
        // with center crop.
        if (TextUtils.isEmpty(loginAccount.carImg) || "carNoAvatar".equals(loginAccount.carImg)) {
            carImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            carImageView.setImageResource(R.drawable.car_photo2);
        } else {
            carImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(loginAccount.carImg, carImageView, DisplayOptionsProvider.getDisplayOptions());
        }
        // load car  info
        CarManager carManager = CarManager.getInstance();
        LoginManager defaultInstance = LoginManager.getDefaultInstance();
        // The list is requested by account name, unlike loadCarInfo, which uses the token;
        // MyCarSelectCallback receives this activity for the reply.
        carManager.loadCarList(defaultInstance.getLoginAccount().account, new MyCarSelectCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed only if it is still showing, and the transfer handler is released
        // only if one was created, before the base teardown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (taskHandler != null) {
            taskHandler.release();
        }
        imageProgressHolder.finish();
        carList = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MyCarEvent mce) {
        switch (mce.state) {
            case 103:
                // Other modes of state 103 are ignored; the grid data is read from CarManager's
                // cache, not from the event object.
                if (mce.mode == 1) {
                    carList = CarManager.getInstance().getCars();
                    carAdapter.notifyDataSetChanged();
                }
                break;
            case 105:
                // 错误事件
                showToast(mce.message.getText(getResources()));
                break;
            default:
                break;
        }
    }

    /**
     * 列表项响应
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        CarProp item = (CarProp) carAdapter.getItem(position);
        Intent intent = new Intent(MyCarActivity.this, WebViewActivity.class);
        StringBuilder builder = new StringBuilder(RequestParamEncoder.getInstance().getBaseUrl());
        // Builds "<base>/client/user/carDetail?carParamId=<id>&token=<token>", e.g. id 7 and token
        // T give ".../carDetail?carParamId=7&token=T"; both values are appended without URL
        // encoding, and the property name becomes the page title.
        builder.append("/client/user/carDetail?carParamId=").append(item.carParamId);
        builder.append("&token=").append(LoginManager.getDefaultInstance().getLoginAccount().token);
        intent.putExtra("url", builder.toString());
        intent.putExtra("title", item.name);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 车辆图片
    ImageView carImageView;
    ImageProgressViewHolder imageProgressHolder;
    // 弹出框
    BottomActionPopupWindow popupWindow;
    FileTransferManager taskHandler;
    // 选择车牌号
    String carNumber;
    // 车辆列表
    List<CarProp> carList;
    // 列表适配器
    private BaseAdapter carAdapter;
    int pendingMode, pendingState;
    // 车辆图片的裁剪尺寸
    int carImageWidth, carImageHeight;

    /**
     * Holds one grid cell's property icon and name views.
     */
    static class ViewHolder implements DataModel {
        public ImageView carPropImageView;
        public TextView carPropNameTxt;

    }
}
