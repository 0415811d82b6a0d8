/*
 * Application whose configureScreen override does start-up work. It registers network monitoring,
 * logging and push, and starts a background service. It also resets the image loader's caches,
 * picks the API base address and creates the external cache and temp directories. When no car
 * image height is stored yet, it also stores image heights derived from the screen width.
 * finishAll logs out and clears login data before the superclass's finishAll runs.
 */
package belnetix.base;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import belnetix.base.loader.LoginManager;
import belnetix.base.network.ApiHelper;
import belnetix.base.task.Task;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.okhttp.MediaType;

import java.io.File;

import app.lib.BaseApplication;
import app.lib.NetworkMonitor;
import r.lib.util.ConfigStore;
import r.lib.util.Logger;

/**
 * Application
 */
public class CLBBaseApplication extends BaseApplication {
	/** JSON类型 */
	public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

	/** 应用缓存目录 */
	public String cacheDir, tempDir;

	/** Debuggable builds: the login screen offers the server-address screen. */
	public boolean isDebug;

	@Override
	public final void configureScreen() {
		super.configureScreen();
		NetworkMonitor.getInstance().register(this);
		Logger.init(this);
		PushManager.getInstance().initialize(this);
		// FLAG_DEBUGGABLE is set only for debuggable builds, so isDebug is false in a release
		// build.
		isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

		ready = false;

		//保持后台Service
		Intent intent = new Intent("chelaibao.stateService")
				.setPackage(getPackageName());
		startService(intent);

		ImageLoader imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
		imageLoader.init(config.build());
		// Both caches are emptied on each start, right after the loader is initialised.
		imageLoader.clearDiskCache();
		imageLoader.clearMemoryCache();

		//应用服务地址
		String serverAddress = (String)ConfigStore.get("app.configure", this, "app.manage.server.address", "");
		// An empty or absent stored address falls back to the built-in default base URL.
		ApiHelper.getInstance().setBaseUrl(TextUtils.isEmpty(serverAddress) ? "http://www.appserver.example/api" : serverAddress);

		// 应用目录
		File cache = new File(Environment.getExternalStorageDirectory(), "chelaibao");
		if (!cache.exists()) {
			cache.mkdirs();
		}
		cacheDir = cache.getAbsolutePath();

		// 应用临时目录
		File temp = new File(cacheDir, "temp");
		if (!temp.exists()) {
			temp.mkdirs();
		}
		tempDir = temp.getAbsolutePath();

		// 图片高度
		int carHeight = (Integer) ConfigStore.get("app.configure", this, "car.imgheight", -1);
		// A positive stored height means the values were computed on an earlier start. The default
		// of -1, used when nothing is stored, forces a new computation.
		if (carHeight <= 0) {
			// 图片比例：750:410
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(metrics);
			int screenWidth = metrics.widthPixels;

			// Integer division truncates. For a 1080-pixel-wide screen, 1080*410/750 = 590 for the
			// car image, 1080*450/750 = 648 for the user-centre background and 1080*179/520 = 371
			// for the ad.
			int carImageHeight = screenWidth * 410 / 750;
			int userImageHeight = screenWidth * 450 / 750;
			int adImageHeight = screenWidth * 179 / 520;
			ConfigStore.put("app.configure", this, "car.imgheight", carImageHeight);
			ConfigStore.put("app.configure", this, "user.center.backimg.height", userImageHeight);
			ConfigStore.put("app.configure", this, "ad.height", adImageHeight);
		}
	}

	@Override
	public final void finishAll() {
		LoginManager.getInstance(this).logoutAndClearData();

		super.finishAll();
	}

	/**
	 * finishAll runs first, so the task executes only after logout and data clearing.
	 */
	public final void runTask(Task task) {
		finishAll();
		task.execute();
	}
}
