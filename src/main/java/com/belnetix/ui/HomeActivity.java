package com.belnetix.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import app.lib.FragmentSwitcher;
import app.lib.callback.Condition;
import app.lib.callback.ResultListener;
import app.lib.ui.BaseFragment;
import belnetix.base.CLBBaseApplication;
import belnetix.base.loader.CarManager;
import belnetix.base.loader.LoginManager;
import belnetix.base.model.LoadCarsRequest;
import belnetix.base.model.LoginAccount;
import belnetix.base.model.MessageEvent;
import belnetix.base.model.MyCarListEvent;
import belnetix.base.model.UserSettings;
import belnetix.base.network.ResponseDispatcher;
import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.widget.TabViewHolder;

import com.belnetix.R;
import com.belnetix.backgroud.StateService;
import com.belnetix.handler.AreaHandler;
import com.belnetix.handler.MessageHandler;
import com.belnetix.handler.QRCodeHandler;
import com.belnetix.handler.ShoppingCarHandler;
import com.belnetix.model.AppVersion;
import com.belnetix.model.event.AreaHandleEvent;
import com.belnetix.model.event.HomeEvent;
import com.belnetix.model.event.MyAreaEvent;
import com.belnetix.model.event.ShoppingCarEvent;
import com.belnetix.model.event.UnReadMessageEvent;
import com.belnetix.model.requests.AreaRequest;
import com.belnetix.model.requests.ShoppingCartListRequest;
import com.belnetix.model.requests.UnReadMessageRequest;
import com.belnetix.ui.dialog.AnimatedDialog;
import com.belnetix.ui.fragment.BBSFragment;
import com.belnetix.ui.fragment.HomeFragment;
import com.belnetix.ui.fragment.MessageFragment;
import com.belnetix.ui.fragment.ShoppingCarFragment;
import com.belnetix.ui.fragment.UserCenterFragment;
import com.belnetix.ui.popupwindow.HomeAreaChoosePopupWindow;
import com.belnetix.ui.zxing.CaptureActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * The home screen of a car owner: five tabs (home, cart, topics, messages, me) with badges on the
 * cart and message tabs. The extra "tab" names the tab to show, e.g. "fragment.shoppingcar". It is
 * the presenter of its tab fragments: they hand it the back-key condition and the account
 * listener.
 */
public class HomeActivity extends CLBBaseActivity implements ResultListener {
    static final String TAB_HOME = "fragment.home", TAB_CART = "fragment.shoppingcar", TAB_BBS = "fragment.bbs",
            TAB_MESSAGE = "fragment.message", TAB_ME = "fragment.usercenter";
    private static final String[] TABS = {TAB_HOME, TAB_CART, TAB_BBS, TAB_MESSAGE, TAB_ME};
    private static final int[] TAB_LABELS = {R.string.page_1, R.string.page_2, R.string.page_3, R.string.page_4, R.string.page_5};
    private static final int[] TAB_ICONS = {R.drawable.tab_home, R.drawable.tab_cart, R.drawable.tab_bbs,
            R.drawable.tab_message, R.drawable.tab_me};
    /** Request code of a scan from the home menu: a shop table's code opens its drinks. */
    private static final int REQUEST_SCAN_TABLE = 300;

    HomeAreaChoosePopupWindow areaPopup;
    private FragmentSwitcher switcher;
    private final BaseFragment[] fragments = new BaseFragment[TABS.length];
    private final TabViewHolder[] tabs = new TabViewHolder[TABS.length];
    private int currentTab = -1;
    private Condition backCondition;
    private Condition accountListener;
    private TextView areaButton;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_home, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LoginManager.getLoginAccount() == null) {
            ((CLBBaseApplication) getApplication()).runTask(new LoginRedirectCallback(this));
            finish();
            return;
        }
        startService(new Intent(this, StateService.class));
        startService(new Intent("chelaibao.stateService").setPackage(getPackageName()).putExtra("state.option", 11111));

        initTitle(true, getString(R.string.app_name));
        areaButton = new TextView(this);
        areaButton.setTextColor(getResources().getColor(R.color.white));
        areaButton.setPadding(16, 0, 16, 0);
        areaButton.setText(R.string.home_areachoose);
        areaButton.setOnClickListener(new AreaClickListener(this));
        getTitleBar().addView(areaButton, new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
        areaPopup = new HomeAreaChoosePopupWindow(this);

        switcher = new FragmentSwitcher(this, getSupportFragmentManager());
        LinearLayout bottomMenu = (LinearLayout) findViewById(R.id.bottomMenu);
        for (int i = 0; i < TABS.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.home_tab_item, bottomMenu, false);
            tabs[i] = new TabViewHolder(tab);
            tabs[i].tabText.setText(TAB_LABELS[i]);
            tabs[i].tabIcon.setImageResource(TAB_ICONS[i]);
            tabs[i].clearNotify();
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            bottomMenu.addView(tab);
        }
        showTab(tabOf(getIntent()));
        loadCart();
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new CarAddCheckListener(this));
    }

    private static int tabOf(Intent intent) {
        String tab = intent.getStringExtra("tab");
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) return i;
        }
        return 0;
    }

    private BaseFragment fragment(int index) {
        if (fragments[index] == null) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TABS[index]);
            if (fragment == null) {
                switch (index) {
                    case 0: fragment = new HomeFragment(); break;
                    case 1: fragment = new ShoppingCarFragment(); break;
                    case 2: fragment = new BBSFragment(); break;
                    case 3: fragment = new MessageFragment(); break;
                    default: fragment = new UserCenterFragment(); break;
                }
            }
            fragment.setPresenter(this);
            fragments[index] = fragment;
        }
        return fragments[index];
    }

    final void showTab(int index) {
        if (index == currentTab) return;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].tabText.setTextColor(getResources().getColor(i == index ? R.color.primary : R.color.text_light));
        }
        currentTab = index;
        switcher.showFragment((ViewGroup) findViewById(R.id.home_container), TABS[index], fragment(index));
        getSupportFragmentManager().executePendingTransactions();
        supportInvalidateOptionsMenu();
    }

    /** Reloads the cart from the server; its list event (mode 7) sets the cart badge. */
    private void loadCart() {
        ShoppingCarHandler.getInstance().loadPage(new ShoppingCartListRequest(LoginManager.getLoginAccount().token));
    }

    final String currentTabTag() {
        return currentTab < 0 ? null : TABS[currentTab];
    }

    /** The cart tab's swipe gesture sees every touch first; a swipe it takes reaches no view. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (TAB_CART.equals(currentTabTag()) && ((ShoppingCarFragment) fragments[1]).handleListTouch(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("tab")) {
            showTab(tabOf(intent));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginAccount account = LoginManager.getLoginAccount();
        if (account == null) {
            return;
        }
        MessageHandler.getInstance(getApplicationContext())
                .getUnReadCount(new UnReadMessageRequest(account.token).setOwner(account.account));
        tabs[1].clearNotify();
        tabs[1].addNotifyNum(ShoppingCarHandler.getInstance().getCartItemCount());
        if (accountListener != null) {
            accountListener.satisfied(account);
        }
    }

    @Override
    protected void onDestroy() {
        if (switcher != null) {
            stopService(new Intent(this, StateService.class));
            CarManager.getInstance().detach();
            ResponseDispatcher.release();
            AreaHandler.getInstance(getApplicationContext()).detach();
            if (areaPopup != null && areaPopup.isShowing()) areaPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (backCondition != null && backCondition.isSatisfied()) {
            return;
        }
        final AnimatedDialog dialog = new AnimatedDialog(this);
        dialog.setMessage(getString(R.string.tips_exit));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog.confirmed) finish();
            }
        });
        dialog.show();
    }

    // ---- the presenter of the tab fragments

    @Override
    public void onFinished() {
    }

    @Override
    public void setCondition(Condition condition) {
        backCondition = condition;
    }

    @Override
    public void clearCondition() {
        backCondition = null;
    }

    @Override
    public void setListener(Condition listener) {
        accountListener = listener;
    }

    @Override
    public void clearListener() {
        accountListener = null;
    }

    // ---- menu: edit mode of the messages, a new topic, a table's code

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (TAB_MESSAGE.equals(currentTabTag())) {
            boolean editing = ((MessageFragment) fragment(3)).isEditMode();
            menu.add(0, editing ? R.id.cancelEditBtn : R.id.editBtn, 0, editing ? R.string.common_confirm : R.string.home_menu_edit)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (TAB_BBS.equals(currentTabTag())) {
            menu.add(0, R.id.addTopicBtn, 0, R.string.addtopic_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (TAB_HOME.equals(currentTabTag())) {
            menu.add(0, R.id.scanCodeBtn, 0, R.string.title_scan).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.editBtn || id == R.id.cancelEditBtn) {
            MessageFragment messages = (MessageFragment) fragment(3);
            messages.trySetEditMode(!messages.isEditMode());
            supportInvalidateOptionsMenu();
            return true;
        } else if (id == R.id.addTopicBtn) {
            startActivity(new Intent(this, AddTopicActivity.class));
            return true;
        } else if (id == R.id.scanCodeBtn) {
            startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN_TABLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_TABLE && resultCode == RESULT_OK && data != null) {
            // A shop table's code: "30,<table number>,<shop id>"
            String code = data.getStringExtra("codeResult");
            String shopId = QRCodeHandler.parseShopCode(code);
            if (shopId != null) {
                int table;
                try {
                    table = Integer.parseInt(code.split(",")[1].trim());
                } catch (NumberFormatException e) {
                    table = 0;
                }
                startActivity(new Intent(this, DrinksActivity.class).putExtra("shopId", shopId).putExtra("tableNumber", table));
            }
        }
    }

    // ---- events

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HomeEvent event) {
        switch (event.option) {
            case HomeEvent.OPTION_REFRESH_SHOPPINGCART:
                loadCart();
                break;
            case HomeEvent.OPTION_UPDATE_APP:
                AppVersion version = event.getVersion();
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.tips_newversion) + " " + version.getVersionString())
                        .setMessage(version.getVersionDescription())
                        .setPositiveButton(R.string.txt_updatenow, new VersionUpdateClickListener(this, version))
                        .setNegativeButton(android.R.string.cancel, new HomeDialogClickListener(this))
                        .show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ShoppingCarEvent event) {
        if (event.state == 103 && event.mode == ShoppingCarEvent.MODE_REFRESH_NOTIFY) {
            tabs[1].clearNotify();
            tabs[1].addNotifyNum(ShoppingCarHandler.getInstance().getCartItemCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UnReadMessageEvent event) {
        if (event.state == 103) {
            tabs[3].clearNotify();
            tabs[3].addNotifyNum(event.unReadNum);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.state == 103) {
            tabs[3].addNotifyNum(1);
            if (fragments[3] != null && TAB_MESSAGE.equals(currentTabTag())) {
                ((MessageFragment) fragments[3]).updateMessage(event.message);
            }
        }
    }

    /** A city was chosen (state 1): its districts are loaded into the area popup. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(AreaHandleEvent event) {
        if (event.state == AreaHandleEvent.NEED_SELECT_SUB) {
            if (event.save) {
                String account = LoginManager.getLoginAccount().account;
                UserSettings settings = LoginManager.getSettings(account);
                settings.parentAreaId = event.area.id;
                settings.parentAreaName = event.area.name;
                settings.parentIsRoot = false;
                LoginManager.saveSettings(account, settings);
            }
            areaPopup.setArea(event.area.id, "", event.area.name);
            AreaHandler.getInstance(getApplicationContext()).loadAreasRefresh(new AreaRequest(event.area.id));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MyAreaEvent event) {
        if (event.type != MyAreaEvent.TYPE_CHILD_LIST) {
            return;
        }
        switch (event.state) {
            case 101:
                showLoading();
                break;
            case 102:
                hideLoading();
                break;
            case 103:
                List areas = event.areaList;
                if (areas == null || areas.isEmpty()) {
                    // a city without districts is itself the area
                    String account = LoginManager.getLoginAccount().account;
                    UserSettings settings = LoginManager.getSettings(account);
                    settings.parentIsRoot = true;
                    settings.areaId = settings.parentAreaId;
                    settings.areaName = settings.parentAreaName;
                    LoginManager.saveSettings(account, settings);
                    de.greenrobot.event.EventBus.getDefault().post(new AreaHandleEvent(AreaHandleEvent.SELECTED));
                } else {
                    areaPopup.setItems(areas);
                    areaPopup.showAtLocation(getRootLayout(), Gravity.TOP, 0, 0);
                }
                break;
            case 105:
                showMessage(event.message.getText(getResources()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MyCarListEvent event) {
        if (!isForeground()) return;
        switch (event.state) {
            case 101:
                showProgress();
                break;
            case 102:
                dismissProgress();
                break;
            case 103:
                if (event.type == 2) {
                    CarManager.getInstance().loadCars(new LoadCarsRequest(LoginManager.getLoginAccount().token), null);
                }
                event.message.showShortToast(this);
                break;
            case 105:
                event.message.showShortToast(this);
                break;
        }
    }
}
