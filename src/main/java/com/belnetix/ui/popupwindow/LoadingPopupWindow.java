/*
 * Loading popup with an animated image and a message line that cycles through a string array.
 * start clears pending messages and begins the cycle run by LoadingHandlerCallback on the main
 * looper; stop sets the flag that ends that cycle and swaps in an idle drawable. dismiss stops
 * first, and release dismisses before dropping references.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lib.ui.BasePopup;
import r.lib.util.AppContext;

import com.belnetix.R;

public final class LoadingPopupWindow extends BasePopup {
	private ImageView loadingImage;
	TextView messageText;
	String[] messages;
	Handler handler;
	private AnimationDrawable animation;
	boolean stopped;

	public LoadingPopupWindow(Context context) {
		super(context);
		loadingImage = (ImageView) getContentView().findViewById(R.id.loading_iv);
		messageText = (TextView) getContentView().findViewById(R.id.loading_message_tv);

		messages = context.getResources().getStringArray(R.array.comming_messages);

		handler = new Handler(context.getMainLooper(),
				new LoadingHandlerCallback(this));
		// Kept so start can restore the animation after stop has replaced the image.
		animation = (AnimationDrawable) loadingImage.getDrawable();
	}

	@Override protected final View createContentView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.popup_loading,
				null);
	}

	public final void start() {
		stopped = false;
		// Clearing queued messages first keeps repeated start calls from running two cycles at
		// once.
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessage(0);
		loadingImage.setImageDrawable(animation);
		animation.start();
	}

	public final void stop() {
		stopped = true;
		animation.stop();
		loadingImage.setImageDrawable(AppContext.getIdleDrawable());
	}

	public final void release() {
		dismiss();
		messages = null;
		loadingImage = null;
	}

	@Override public final void dismiss() {
		stop();
		super.dismiss();
	}
}
