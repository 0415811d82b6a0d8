/*
 * Base activity that registers itself with the application on creation and unregisters on destroy.
 * Unless ready is already true, it builds its content from the subclass. It tracks whether it sits
 * between onResume and onPause, and releases its loader when destroyed.
 */
package app.lib.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import app.lib.BaseApplication;
import app.lib.ExceptionHandler;
import r.lib.ui.widget.popup.ViewDestroyable;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

public abstract class BaseActivity extends AppCompatActivity {

	protected final void setupLoader(Handler.Callback callback) {
		loader = ThreadHelper.getInstance().createLoader(this, callback);
	}

	protected abstract View createContentView();

	private View contentView;
	private BaseApplication app;
	protected boolean ready;
	private LoaderManager loader;
	private ViewDestroyable popup;
	private boolean foreground;

	public final View getContentView() {
		return contentView;
	}

	public final LoaderManager getLoader() {
		return loader;
	}

	public final boolean isForeground() {
		return foreground;
	}

	/**
	 * Replaces any loader from setupLoader, so only the last one assigned is released in
	 * onDestroy.
	 */
	public final void setupDefaultLoader() {
		loader = ThreadHelper.getInstance().createDefaultLoader(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (BaseApplication) getApplication();
		app.addActivity(this);
		// A subclass that sets ready to true before calling super.onCreate skips exception-handler
		// registration and content creation.
		if (!ready) {
			ExceptionHandler.getInstance().register(this);
			contentView = createContentView();
			setContentView(contentView);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.removeActivity(this);
		if (loader != null)
			loader.release();
		if (popup != null)
			popup.destroyView();
		app = null;
	}

	@Override
	protected void onPause() {
		foreground = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		foreground = true;
		super.onResume();
	};
}
