package com.belnetix.ui.fragment;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import android.graphics.Bitmap;
import android.view.View;

import com.belnetix.R;

/**
 * Load listener for the user center avatar.
 */
final class AvatarLoadListener extends SimpleImageLoadingListener {
	final UserCenterFragment fragment;
	AvatarLoadListener(UserCenterFragment f) {
		fragment = f;
	}
	
	/**
	 * Loading start and cancel both fall back to the ic_largetucao drawable. Only a completed load
	 * shows the loaded bitmap.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.viewHolder.avatar.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_largetucao));
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.viewHolder.avatar.setImageBitmap(loadedImage);
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		fragment.viewHolder.avatar.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_largetucao));
	}
}
