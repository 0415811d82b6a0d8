package com.belnetix.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.belnetix.R;

/**
 * Load listener for the user center avatar.
 */
final class AvatarLoadListener implements com.b.a.b.f.a {
	final UserCenterFragment fragment;
	AvatarLoadListener(UserCenterFragment f) {
		fragment = f;
	}
	
	/**
	 * a() and b() both fall back to the ic_largetucao drawable. Only the two-argument a() shows
	 * the loaded bitmap.
	 */
	@Override
	public void a() {
		fragment.viewHolder.avatar.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_largetucao));
	}
	
	@Override
	public void a(View view, Bitmap loadedImage) {
		fragment.viewHolder.avatar.setImageBitmap(loadedImage);
	}
	
	@Override
	public void b() {
		fragment.viewHolder.avatar.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_largetucao));
	}
}
