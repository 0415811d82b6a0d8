/*
 * When the ad request succeeds, looks up the header ads for the fragment's categoryId. It loads
 * the first ad's image into the fragment's ad view, and GoodsAdImageLoadListener resizes the view
 * afterward. Failures and messages do nothing.
 */
package com.belnetix.ui.fragment;

import belnetix.base.ui.DisplayOptionsProvider;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.model.Ad;

import java.util.ArrayList;

import app.lib.message.ResponseMessage;
import app.lib.callback.RequestCallback;
import r.lib.util.Logger;

final class GoodsAdLoadCallback implements RequestCallback {

	final GoodsListFragment fragment;

	GoodsAdLoadCallback(final GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void failed() {

	}

	@Override
	public final void onMessage(final ResponseMessage message) {

	}

	@Override
	public final void success() {

		// 广告
		final ArrayList<Ad> ads = (ArrayList<Ad>) fragment.adHandler.headerAds.get(fragment.categoryId);

		Logger.log("广告-" + fragment.categoryId + " - " + ads);

		// Nothing loads when the category has no ad list or the list is empty.
		if (ads != null && !ads.isEmpty()) {
			ImageLoader.getInstance().displayImage(ads.get(0).imgPath, fragment.adImage,
					DisplayOptionsProvider.getAdImageOptions(), new GoodsAdImageLoadListener(this));
		}
	}
}
