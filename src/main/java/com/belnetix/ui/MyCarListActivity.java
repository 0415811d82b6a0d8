/*
 * Lists the user's cars and offers an add action. onCreate attaches MyCarListAdapter and calls
 * loadCarList, which asks CarManager for the account's cars with a listener holding this activity.
 * MyCarListEvent drives the screen on the main thread: 101 and 102 show and hide loading, and 103
 * resets carItems and userTypeMode, clears the manager's cache and reloads, then, like 105,
 * presents the event message. The single menu item either sends a car request or opens the
 * car-number popup, which back closes before leaving the screen.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.loader.UserInfoManager;
import belnetix.base.model.Car;
import belnetix.base.model.MyCarListEvent;
import belnetix.base.ui.CLBBaseActivity;

import com.belnetix.R;
import com.belnetix.ui.dialog.AnimatedDialog;
import com.belnetix.ui.popupwindow.CarNumberPopupWindow;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

public class MyCarListActivity extends CLBBaseActivity {
    private CarNumberPopupWindow popupWindow;

    /**
     * 加载车辆信息
     */
    private void loadCarList() {
        CarManager carManager = CarManager.getInstance();
        // Keyed by account name; assumes a logged-in account.
        carManager.loadCarList(LoginManager.getDefaultInstance().getLoginAccount().account, new MyCarListLoadListener(this));
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_my_car_list, null);
    }

    /**
     * 渲染定位框
     */
    public final void showPopup() {
        // The popup is built once and reused, shown at the top of the content view with no offset.
        if (popupWindow == null) {
            popupWindow = new CarNumberPopupWindow(this);
        }
        popupWindow.showAtLocation(getContentView(), Gravity.TOP, 0, 0);
    }

    /**
     * 取消事件
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoadingDismissListener(new MyCarListDismissListener(this));
        initTitleBar(false, getResources().getString(R.string.my_car_list));
        getTitleBar().showBackView(new MyCarListCloseListener(this));
        carListAdapter = new MyCarListAdapter(this);
        ListView list = (ListView) findViewById(R.id.lst_command);
        list.setAdapter(carListAdapter);
        loadCarList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group, id and order are all 0; 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, and the cast assumes
        // the support library's menu items.
        menu.add(0, 0, 0, R.string.add_my_car);
        ((SupportMenuItem) menu.getItem(0)).setShowAsAction(2);
        return true;
    }

    /**
     * 内存回收
     */
    @Override
    protected void onDestroy() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        carItems.clear();
        super.onDestroy();
    }

    /**
     * on-event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MyCarListEvent event) {
        switch (event.state) {
            case 101:
                showLoading();
                break;
            case 102:
                hideLoading();
                break;
            case 103:
                // Resetting userTypeMode to 0 means the add action opens the popup until the mode
                // becomes 1 again.
                carItems.clear();
                userTypeMode = 0;
                carListAdapter.notifyDataSetChanged();
                CarManager.getInstance().clearCarCache();
                loadCarList();
                // falls through to show the event message
            case 105:
                // Type 4 messages get an AnimatedDialog; all other types are shown by the message
                // itself.
                if (event.type == 4) {
                    AnimatedDialog dialog = new AnimatedDialog(this);
                    dialog.setMessage(event.message.getText(getResources()));
                    dialog.show();
                } else {
                    event.message.show(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any menu item lands here; the user lookup runs only when
        // userTypeMode is 1, because of short-circuit evaluation.
        if (userTypeMode == 1 && UserInfoManager.getDefaultInstance().getUser().userType == 1) {
            CarManager.getInstance().sendCarRequest(new MyCarListDescriptionRequestProvider(this), new MyCarListDescriptionResponseListener(this));
        } else {
            showPopup();
        }
        return true;
    }


    /**
     * 初始化成员对象
     */
    List<Car> carItems = new ArrayList<>();
    // 车用户类型
    int userTypeMode;
    // 列表适配器
    MyCarListAdapter carListAdapter;

    static class ListViewHolder implements DataModel {
        @OnClick
        View deleteBtn;
        TextView carNumberTV;
    }
}
