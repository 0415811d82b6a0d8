package r.lib.util;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import r.lib.R;

/**
 * Holds the application context for code that has no context of its own. BaseApplication
 * initialises it in onCreate.
 */
public final class AppContext {
    private static Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getInstance() {
        return application;
    }

    public static String getString(@StringRes int resId) {
        return application.getString(resId);
    }

    public static String loadString(@StringRes int resId) {
        return application.getString(resId);
    }

    /**
     * Labels of a booking's reserve states, indexed by state.
     */
    public static String[] getOrderLabels() {
        return application.getResources().getStringArray(R.array.order_labels);
    }

    /**
     * Names of an order's pay states, indexed by Order.getPayStatus().
     */
    public static String[] getPayStatusNames() {
        return application.getResources().getStringArray(R.array.pay_status_names);
    }

    /**
     * The still image a loading animation shows once it stops.
     */
    public static Drawable getIdleDrawable() {
        return ContextCompat.getDrawable(application, R.drawable.loading_idle);
    }
}
