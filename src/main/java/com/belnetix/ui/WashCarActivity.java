/*
 * Car-wash screen that can build its pager only once a car number is known. onCreate asks
 * CarManager for the account's cars with WashCarCallback, and the static loadPager lets other
 * classes reach initPager. A car picked in another activity returns through onActivityResult with
 * request code 701 and also leads to initPager. The pager's two pages are bound to a radio group,
 * and WashOrderEvent states drive progress, toasts and a delayed redirect.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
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

public class WashCarActivity extends CLBBaseActivity {

    private RadioPagerBinder tabSwitcher;
    /**
     * Index of the page shown first. initPager opens the pager on it and makes its page view
     * visible.
     */
    int currentIndex=0;
    View currentPage;
    /**
     * Page views indexed like the pager pages. initPager sizes the array by pageTitles but fills
     * only indices 0 and 1, so the title array needs at least two entries.
     */
    View []pageViews;

    String [] pageTitles;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_wash_car, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(true, getResources().getString(R.string.home_menu_1));
        getTitleBar().showBackView(new WashCarBackListener(this));
        setLoadingDismissListener((PopupWindow.OnDismissListener) null);
        pageTitles=getResources().getStringArray(R.array.wash_car_page_titles);
        // The pager is not built here; it waits until a car number is available.
        CarManager.getInstance().loadCarList(LoginManager.getDefaultInstance().getLoginAccount().account,new WashCarCallback(this));
    }

    static void loadPager(WashCarActivity activity, String carNumber) {
        activity.initPager(carNumber);
    }

    void initPager(String carNumber){
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new WashCarPagerAdapter(this,getSupportFragmentManager(),carNumber));
        viewPager.addOnPageChangeListener(new WashCarPageChangeListener(this));
        // Binds the pager to the gas_wash_rg radio group; the binder is released in onDestroy.
        tabSwitcher = new RadioPagerBinder(viewPager,(RadioGroup) findViewById(R.id.gas_wash_rg));
        pageViews=new View[pageTitles.length];
        pageViews[0]=findViewById(R.id.page_car_wash);
        pageViews[1]=findViewById(R.id.page_gas_wash);
        viewPager.setCurrentItem(currentIndex);
        currentPage=pageViews[currentIndex];
        pageViews[currentIndex].setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WashOrderEvent event) {
        switch (event.state) {
            // 101 and 102 show and hide progress; 105 only toasts the message.
            case 101:
                this.showProgress();
                break;
            case 102:
                this.hideProgress();
                break;
            // 103 shows its toast once and schedules the redirect.
            case 103:
                this.showToast(event.message.getText(getResources()));
                // Input stays locked for the 1500 ms before WashCarOrderRedirectTask runs on the
                // activity's handler.
                WashCarActivity.this.lockInput();
                this.getHandler().postDelayed(new WashCarOrderRedirectTask(this),1500L);
                break;
            case 105:
                this.showToast(event.message.getText(getResources()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 701 is handled, the same code CareGoodsCarSelectCallback uses to open
        // CarSelectListActivity. A cancelled pick, a missing car extra or JSON that parses to null
        // each close the screen, because no pager can be built without a car number.
        if (requestCode==701){
            if (resultCode==RESULT_OK){
                String carJsonStr;
                carJsonStr = data.getStringExtra("car");
                Car car;
                if (carJsonStr != null) {
                    car = JSON.parseObject(carJsonStr, Car.class);
                    if (car!=null)
                        initPager(car.carNumber);
                    else
                        WashCarActivity.this.finish();
                }else
                    WashCarActivity.this.finish();
            }else {
                this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initPager never ran, for example if the screen closed before a car number was
        // known.
        if (tabSwitcher!=null)
            tabSwitcher.release();
    }
}
