/*
 * Resizes the fragment's ad image once its bitmap has loaded. The image fills the stored screen
 * width and keeps the bitmap's aspect ratio.
 */
package com.belnetix.ui.fragment;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

final class GoodsAdImageLoadListener extends SimpleImageLoadingListener {

	final GoodsAdLoadCallback callback;

	GoodsAdImageLoadListener(final GoodsAdLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public final void onLoadingComplete(String imageUri, final View view, final Bitmap bitmap) {

		final int screenWidth = (Integer) ConfigStore.getValue("app.configure", AppContext.getContext(),
				"app.screen.width", 0);

		// 按屏幕宽度等比缩放广告图高度
		final int adHeight = screenWidth * bitmap.getHeight() / bitmap.getWidth();
		callback.fragment.adImage.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, adHeight));
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {

	}
}
