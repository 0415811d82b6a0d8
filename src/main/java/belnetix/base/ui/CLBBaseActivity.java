package belnetix.base.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.lib.ui.BaseActivity;
import belnetix.base.R;
import belnetix.base.loader.RingtoneVibrator;
import belnetix.base.model.MessageEvent;
import belnetix.base.widget.CLBTitleView;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

/**
 * Base of the app's screens: the title bar (the layout's Toolbar with id "toolbar"), a modal
 * loading popup, messages, a main-thread handler, and the event bus, which the screen is
 * registered on from onCreate to onDestroy.
 */
public abstract class CLBBaseActivity extends BaseActivity {
    private static final long TIP_MILLIS = 2000;

    private CLBTitleView titleBar;
    private boolean tipWindow;
    private PopupWindow loading;
    private boolean loadingWanted, quietDismiss;
    private PopupWindow.OnDismissListener loadingDismissListener;
    private Handler handler;
    private Handler.Callback handlerCallback;
    private ThreadHelper delayHandler;
    private final Runnable dismissTip = new Runnable() {
        @Override
        public void run() {
            if (titleBar != null) titleBar.dismissTip();
        }
    };

    /** The content view; subclasses override this or inflateLayout(). */
    @Override
    protected View createContentView() {
        return inflateLayout();
    }

    protected View inflateLayout() {
        return null;
    }

    /** A hook for subclasses that set up their views in one place. */
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        loadingWanted = false;
        if (loading != null && loading.isShowing()) {
            quietDismiss = true;
            loading.dismiss();
        }
        if (titleBar != null) {
            titleBar.destroyView();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A pushed message arrived while the app is in front: the foreground screen rings and
     * vibrates.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(MessageEvent event) {
        if (event.state == 103 && isForeground()) {
            RingtoneVibrator.getInstance().start(this);
        }
    }

    // ---- title bar

    /**
     * Sets up the title bar with its title; withTip gives it a tip line under the bar, where
     * showMessage then shows messages (otherwise they are toasts).
     */
    public final void initTitle(boolean withTip, String title) {
        titleBar = new CLBTitleView(this, R.id.toolbar);
        titleBar.setTitle(title);
        tipWindow = withTip;
        if (withTip) {
            titleBar.initTitleTipWindow(36, 14, Color.WHITE, getResources().getColor(R.color.title_tip_bg));
        }
    }

    public final void initTitleBar(boolean withTip, String title) {
        initTitle(withTip, title);
    }

    public final void setupTitleBar(boolean withTip, String title) {
        initTitle(withTip, title);
    }

    public final CLBTitleView getTitleBar() {
        return titleBar;
    }

    public final CLBTitleView getNavigationBar() {
        return titleBar;
    }

    // ---- root view

    public final View getRootView() {
        return getContentView();
    }

    public final View getContentLayout() {
        return getContentView();
    }

    public final View getRootLayout() {
        return getContentView();
    }

    public final View findRootView() {
        return getContentView();
    }

    // ---- loading popup

    /** Shows the modal loading popup over the screen. */
    public final void showLoading() {
        loadingWanted = true;
        if (loading == null) {
            ProgressBar progress = new ProgressBar(this);
            loading = new PopupWindow(progress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            loading.setBackgroundDrawable(new ColorDrawable(0x66000000));
            loading.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    boolean byUser = !quietDismiss;
                    quietDismiss = false;
                    loadingWanted = false;
                    if (byUser && loadingDismissListener != null) {
                        loadingDismissListener.onDismiss();
                    }
                }
            });
        }
        final View anchor = getContentView();
        if (anchor.getWindowToken() != null) {
            if (!loading.isShowing()) loading.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    if (loadingWanted && !isFinishing() && !loading.isShowing()) {
                        loading.showAtLocation(anchor, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    /** Hides the loading popup; only a dismissal by the user (back key) reaches the listener. */
    public final void hideLoading() {
        loadingWanted = false;
        if (loading != null && loading.isShowing()) {
            quietDismiss = true;
            loading.dismiss();
        }
    }

    public final boolean isLoading() {
        return loadingWanted;
    }

    public final void showProgress() {
        showLoading();
    }

    public final void hideProgress() {
        hideLoading();
    }

    public final void dismissProgress() {
        hideLoading();
    }

    /** Called when the user cancels the loading popup, e.g. to stop the requests it waits for. */
    public final void setLoadingDismissListener(PopupWindow.OnDismissListener listener) {
        loadingDismissListener = listener;
    }

    /** Blocks touches on this screen, e.g. while it is about to leave. */
    public final void lockInput() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    // ---- messages

    public final void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public final void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows a message in the title bar's tip line for two seconds, or as a toast. */
    public void showMessage(CharSequence message) {
        if (tipWindow && titleBar != null) {
            getHandler().removeCallbacks(dismissTip);
            titleBar.showTip(message);
            getHandler().postDelayed(dismissTip, TIP_MILLIS);
        } else {
            showToast(message);
        }
    }

    public final void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    public final void showMessageRes(@StringRes int resId) {
        showMessage(getString(resId));
    }

    public final void showValidationError(CharSequence message) {
        showMessage(message);
    }

    public final void hideSoftInput() {
        ViewUtils.hideSoftInput(this, getContentView());
    }

    public final void setResultOk() {
        setResult(Activity.RESULT_OK);
    }

    // ---- handlers

    /** The screen's main-thread handler; its messages go to the callback set on the screen. */
    public Handler getHandler() {
        if (handler == null) {
            initHandler();
        }
        return handler;
    }

    public final Handler getUiHandler() {
        return getHandler();
    }

    public final void initHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return handlerCallback != null && handlerCallback.handleMessage(msg);
                }
            });
        }
    }

    public final void setCallback(Handler.Callback callback) {
        handlerCallback = callback;
    }

    public final void setHandlerCallback(Handler.Callback callback) {
        handlerCallback = callback;
    }

    public final void registerCallback(Handler.Callback callback) {
        handlerCallback = callback;
    }

    /** A helper for delayed tasks; null until initDelayHandler(). */
    public final ThreadHelper getDelayHandler() {
        return delayHandler;
    }

    public final void initDelayHandler() {
        if (delayHandler == null) {
            delayHandler = LoaderManager.getInstance().getThreadHelper(this);
        }
    }
}
