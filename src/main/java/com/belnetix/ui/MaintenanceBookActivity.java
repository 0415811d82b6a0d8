/*
 * Booking screen for maintenance on one car: the car number comes in the "carnumber" intent extra,
 * and the screen closes at once if that extra is empty. MaintenanceHandler supplies the items. On
 * MaintenanceItemEvent state 103, each item is inflated into a two-column grid sized from the
 * stored screen width. A result with request code 4001 marks the selected item, stores its goods
 * id and switches the cell to the checked look. MaintenanceEvent follows the same 101/102 loading
 * pattern, and its state 103 posts MaintenanceFinishRunnable 1500 ms later.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.handler.MaintenanceHandler;
import com.belnetix.model.MaintenanceItem;
import com.belnetix.model.event.MaintenanceEvent;
import com.belnetix.model.event.MaintenanceItemEvent;
import com.belnetix.ui.popupwindow.ConfirmPwdPopupWindow;
import com.belnetix.widget.component.MyTimeWheelHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import r.lib.util.ConfigStore;

public class MaintenanceBookActivity extends CLBBaseActivity {

    /**
     * Target of a 4001 activity result; onActivityResult leaves everything unchanged while it is
     * null.
     */
    MaintenanceBookItemViewHolder selectedItemHolder;
    String carNumber;
    MaintenanceBookMainViewHolder mainViewHolder;
    MyTimeWheelHolder timeWheelHolder;
    MaintenanceHandler dataHandler;
    /**
     * Set to true in onActivityResult when an item gets its goods; resetOkBtn clears it.
     */
    boolean confirmed;
    ConfirmPwdPopupWindow confirmPwdPopup;

    // 恢复确认按钮的默认背景
    void resetOkBtn() {
        // Guarded so the unchecked background is reapplied only when the state actually flips from
        // true to false.
        if (confirmed) {
            confirmed = false;
            mainViewHolder.okBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.me_maintain_apply_red_btn_nocheck));
        }
    }

    // 关闭时间选择的遮罩，时间滚轮和确定、取消按钮留在页面上
    void hideTimeChooser() {
        mainViewHolder.timerRL.setVisibility(View.GONE);
    }

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_maintenance_book, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carNumber = getIntent().getStringExtra("carnumber");

        // A missing or empty extra shows a toast and finishes the screen, returning before event
        // bus registration and any view binding below.
        if (TextUtils.isEmpty(carNumber)) {
            Toast.makeText(this, R.string.err_emptycarnumber, Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }

        // 初始化数据
        dataHandler = new MaintenanceHandler();
        registerEventBus();

        // 初始化UI
        setLoadingDismissListener(new MaintenancePopupDismissListener(this));
        mainViewHolder = new MaintenanceBookMainViewHolder();
        // Clicks on cancelBtn, okBtn and bookBtn go to MaintenanceActionClickListener rather than
        // to the activity itself.
        ViewUtils.injectViewsAndClicks(mainViewHolder, getContentView(), new MaintenanceActionClickListener(this));

        timeWheelHolder = new MyTimeWheelHolder();
        ViewUtils.injectViews(timeWheelHolder, getContentView());
        timeWheelHolder.setOnMaintenanceTimeChangedListener(new TimeChooseCallback(this));
        timeWheelHolder.init(this);

        initTitle(false, getResources().getString(R.string.app_maintenance_book_title));
        getTitleBar().showBackView(new MaintenanceCloseListener(this));

        // 事件监听器
        mainViewHolder.scrollView.setOnTouchListener(new WheelTouchListener(this));
        timeWheelHolder.yearWV.setOnTouchListener(new MaintenanceBookYearTouchListener(this));
        timeWheelHolder.monthWV.setOnTouchListener(new MaintenanceBookMonthTouchListener(this));
        timeWheelHolder.dayWV.setOnTouchListener(new MaintenanceBookTouchListener(this));
        timeWheelHolder.hourWV.setOnTouchListener(new MaintenanceBookHourTouchListener(this));
        timeWheelHolder.minuteWV.setOnTouchListener(new MaintenanceBookMinuteTouchListener(this));

        // MaintenanceLoadListener is called when a layout pass of the content view completes,
        // after all the views above are bound.
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new MaintenanceLoadListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes the password popup if it is showing.
        if (confirmPwdPopup != null && confirmPwdPopup.isShowing()) {
            confirmPwdPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_maintenance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.m_action_customer_service) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL opens the dialer with the customer service number filled in; it does not
            // place the call.
            dialIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.app_customer_service_phone)));
            startActivity(dialIntent);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MaintenanceItemEvent maintenanceItemEvent) {
        switch (maintenanceItemEvent.state) {
            case 101: {
                showLoading();
            }
            break;
            case 102: {
                hideLoading();
            }
            break;
            case 103: {
                // With an empty list nothing is added, but control still falls through to 105, so
                // the message is shown.
                int size = dataHandler.items.size();
                if (size > 0) {
                    // Grid item尺寸计算
                    int gridItemWidth = (int) ((((Integer) ConfigStore.get("app.configure", this, "app.screen.width", 0)).intValue() -
                            3 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics())) / 2f);
                    // Two fifths of the width with integer division, e.g. 468 * 2 / 5 = 187.
                    int gridItemHeight = gridItemWidth * 2 / 5;
                    // The icon is square and fills the cell height less 2 dp on top and bottom: at
                    // density 3, 187 - 12 = 175 px.
                    int maxIconHeight = (int) (gridItemHeight - 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
                    for (int i = 0; i < size; i++) {
                        MaintenanceItem item = (MaintenanceItem) dataHandler.items.get(i);
                        MaintenanceBookItemViewHolder itemViewHolder = new MaintenanceBookItemViewHolder();
                        // Inflated against gridLayout but not attached, so the inner views get
                        // real layout params; the cell is added below with its own GridLayout
                        // params.
                        View gridItem = getLayoutInflater().inflate(R.layout.item_maintenance_book, mainViewHolder.gridLayout, false);
                        ViewUtils.injectViews(itemViewHolder, gridItem);
                        itemViewHolder.item = item;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemViewHolder.maintenanceItemV.getLayoutParams();
                        layoutParams.height = gridItemHeight;
                        layoutParams.width = gridItemWidth;
                        itemViewHolder.maintenanceItemV.setLayoutParams(layoutParams);
                        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) itemViewHolder.maintenanceItemIconIV.getLayoutParams();
                        iconParams.height = maxIconHeight;
                        iconParams.width = maxIconHeight;
                        itemViewHolder.maintenanceItemIconIV.setLayoutParams(iconParams);
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        // Even indexes go to column 0 and odd ones to column 1, so items 0 and 1
                        // share a row, then 2 and 3, and so on. No row spec is set, so the grid
                        // places the rows itself.
                        if (i % 2 == 0) {
                            params.columnSpec = GridLayout.spec(0, 1);
                        } else {
                            params.columnSpec = GridLayout.spec(1, 1);
                        }
                        itemViewHolder.maintenanceItemNameTV.setText(item.getTitle());
                        itemViewHolder.maintenanceItemNameTV.setTextColor(Color.rgb(112, 112, 112));
                        // Cells start with the unchecked icon URL; onActivityResult swaps in
                        // getChecked once goods are picked.
                        ImageLoader.getInstance().displayImage(item.getNochecked(), itemViewHolder.maintenanceItemIconIV,
                                DisplayOptionsProvider.getOptions());
                        // The listener receives this cell's own holder and item.
                        gridItem.setOnClickListener(new MaintenanceItemClickListener(this, itemViewHolder, item));
                        mainViewHolder.gridLayout.addView(gridItem, params);
                    }
                }
            }
            // 完成后同样显示消息
            case 105: {
                // Reached by fall-through from 103 and directly for 105, so a successful load also
                // shows its message.
                maintenanceItemEvent.message.show(this);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4001 with RESULT_OK changes anything; the goods id comes from the
        // maintenance_item_id extra.
        if (requestCode == 4001) {
            if (resultCode == RESULT_OK) {
                if (selectedItemHolder != null) {
                    // an item with its goods picked makes the booking ready to confirm
                    confirmed = true;
                    selectedItemHolder.item.selected = true;
                    selectedItemHolder.item.goodsId = data.getStringExtra("maintenance_item_id");
                    ImageLoader.getInstance().displayImage(selectedItemHolder.item.getChecked(),
                            selectedItemHolder.maintenanceItemIconIV,
                            DisplayOptionsProvider.getOptions());
                    // White text and the default selector background mark the cell as chosen, in
                    // contrast to the grey text set when the grid was built.
                    selectedItemHolder.maintenanceItemNameTV.setTextColor(Color.WHITE);
                    selectedItemHolder.maintenanceItemV.setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.selector_maintenance_style_default_bg));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MaintenanceEvent maintenanceEvent) {
        switch (maintenanceEvent.state) {
            case 101: {
                showLoading();
            }
            break;
            case 102: {
                hideLoading();
            }
            break;
            case 103: {
                registerEventBus();
                // The runnable is posted for 1500 ms later, and control falls through to 105 so
                // the message shows right away.
                getHandler().postDelayed(new MaintenanceFinishRunnable(this), 1500);
            }
            // 完成后同样显示消息
            case 105: {
                maintenanceEvent.message.show(this);
            }
            break;
            default:
                break;
        }
    }
}
