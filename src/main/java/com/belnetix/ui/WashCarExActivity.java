/*
 * Car-wash screen like WashCarActivity, but its two tabs are RadioButtons handed to the pager
 * adapter with the wash_normal and wash_clear labels. onCreate starts a car lookup with
 * WashCarExCallback, and the static loadPager lets other classes build the pager for a car number.
 * A car chosen elsewhere returns through onActivityResult with request code 701. WashOrderEvent
 * states toggle progress, show toasts and schedule a redirect after a result.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import r.lib.ui.widget.pager.RadioPagerBinder;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.Car;
import belnetix.base.ui.CLBBaseActivity;

import com.alibaba.fastjson.JSON;
import com.belnetix.R;
import com.belnetix.model.event.WashOrderEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class WashCarExActivity extends CLBBaseActivity {

    private RadioPagerBinder tabSwitcher;
    int currentIndex = 0;

    String[] pageTitles;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_wash_car_ex, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(true, getResources().getString(R.string.home_menu_1));
        getTitleBar().showBackView(new WashCarExBackListener(this));
        setLoadingDismissListener((PopupWindow.OnDismissListener) null);
        pageTitles = getResources().getStringArray(R.array.wash_car_page_titles);
        CarManager.getInstance().loadCarList(LoginManager.getDefaultInstance().getLoginAccount().account, new WashCarExCallback(this));
    }

    static void loadPager(WashCarExActivity activity, String carNumber) {
        activity.initPager(carNumber);
    }

    /**
     * types :
     * |--|--|
     * 0  1
     */
    void initPager(String carNumber) {
        //初始化TabBar
        RadioButton[] parentTabViews = {(RadioButton) findViewById(R.id.car_standard_wash), (RadioButton) findViewById(R.id.car_perfect_wash)};
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The two RadioButtons and the two label resources are passed in the same order, index 0
        // then index 1.
        viewPager.setAdapter(new WashCarExPagerAdapter(this, getSupportFragmentManager(), carNumber, parentTabViews, new int[]{R.string.wash_normal, R.string.wash_clear}));
        viewPager.addOnPageChangeListener(new WashCarExPageChangeListener(this));
        // Binds the pager to the gas_wash_rg radio group; the binder is released in onDestroy.
        tabSwitcher = new RadioPagerBinder(viewPager, (RadioGroup) findViewById(R.id.gas_wash_rg));
        // Opens at currentIndex, which starts at 0.
        viewPager.setCurrentItem(currentIndex);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WashOrderEvent event) {
        switch (event.state) {
            // 101 and 102 toggle the progress display, and 105 only toasts the message.
            case 101:
                this.showProgress();
                break;
            case 102:
                this.hideProgress();
                break;
            // After 103 the toast is shown once and the redirect is scheduled.
            case 103:
                this.showToast(event.message.getText(getResources()));
                // Input is locked for the 1500 ms that pass before WashCarExOrderRedirectTask
                // runs.
                WashCarExActivity.this.lockInput();
                this.getHandler().postDelayed(new WashCarExOrderRedirectTask(this), 1500L);
                break;
            case 105:
                this.showToast(event.message.getText(getResources()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 701 is handled. A cancelled pick, a missing car extra or a null parse
        // result each finish the screen, since the pager needs a car number.
        if (requestCode == 701) {
            if (resultCode == RESULT_OK) {
                String carJsonStr;
                carJsonStr = data.getStringExtra("car");
                Car car;
                if (carJsonStr != null) {
                    car = JSON.parseObject(carJsonStr, Car.class);
                    if (car != null)
                        initPager(car.carNumber);
                    else
                        finish();
                } else
                    finish();
            } else {
                this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if initPager never ran, so it is only released when it was created.
        if (tabSwitcher != null)
            tabSwitcher.release();
    }
}
