/*
 * Resizes a list row to the screen width once its image has loaded, with a height that keeps the
 * bitmap's aspect ratio.
 */
package com.belnetix.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ConfigImageLoadListener extends SimpleImageLoadingListener {
	final ConfigImageAdapter adapter;
	final int screenWidth;

	ConfigImageLoadListener(ConfigImageAdapter adapter, int screenWidth) {
		this.adapter = adapter;
		this.screenWidth = screenWidth;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {

	}

	/**
	 * For example, an 800x600 bitmap on a 1080-wide screen gives 600*1080/800 = 810; multiplying
	 * before dividing keeps integer precision.
	 */
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// fit the image to the screen width, keeping its aspect ratio
		int height = bitmap.getHeight() * screenWidth / bitmap.getWidth();
		// AbsListView.LayoutParams is used because the view sits inside a list.
		view.setLayoutParams(new AbsListView.LayoutParams(screenWidth, height));

	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {

	}

}
