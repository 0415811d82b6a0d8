/*
 * Keeps a process-wide list of activities that callers register through addActivity and
 * removeActivity, so the app can finish them all at once or ask whether any is in the foreground.
 * onCreate hands this application to AppContext. configureScreen reads the display size once and
 * caches it in ConfigStore for later calls.
 */
package app.lib;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import app.lib.ui.BaseActivity;
import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

/**
 * 全局共用的Application
 */
public class BaseApplication extends Application {

    public boolean ready;

    // 全局共用属性
    private List activities = new ArrayList();


    // 获取手机信息
    public void configureScreen() {
        // A non-positive width, including the -1 default, means no size has been saved yet, so the
        // metrics are read and stored; once a width is saved, later calls skip the lookup.
        int screenWidth = (Integer) ConfigStore.get("app.configure", this, "app.screen.width", -1);

        if (screenWidth <= 0) {
            // 保存全局的手机屏幕尺寸
            DisplayMetrics m = new DisplayMetrics();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(m);

            ConfigStore.put("app.configure", this, "app.screen.width", m.widthPixels);
            ConfigStore.put("app.configure", this, "app.screen.height", m.heightPixels);
        }
    }


    public final void addActivity(BaseActivity e) {
        this.activities.add(e);
    }

    public final void removeActivity(BaseActivity e) {
        if (this.activities.size() > 0) {
            this.activities.remove(e);
        }
    }

    public void finishAll() {
        for (Object item : this.activities) {
            BaseActivity activity = (BaseActivity) item;
            activity.finish();
        }

        this.activities.clear();
    }

    public final boolean hasBusyActivity() {
        int size = this.activities.size();
        boolean busy = false;

        // Stops at the first activity whose isForeground is true, so the result is false for an
        // empty list.
        for (int i = 0; i < size; ++i) {
            if (((BaseActivity) this.activities.get(i)).isForeground()) {
                busy = true;
                break;
            }
        }

        return busy;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        AppContext.init(this);
    }

}
