/*
 * Supplies full-width images, one per URL item, for a list, sizing each row from the stored screen
 * width.
 */
package com.belnetix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import belnetix.base.ui.DisplayOptionsProvider;
import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

final class ConfigImageAdapter extends ArrayAdapter<String> {

	public ConfigImageAdapter(Context context) {
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The screen width is read from the "app.configure" store on each call and falls back to 0
		// when unset.
		int screenWidth = (Integer) ConfigStore.get("app.configure",
				AppContext.get(), "app.screen.width", 0);
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(getContext());
			// FIT_XY stretches the bitmap to whatever size the load listener later sets.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Recycled views are reused only as plain ImageViews, so every row of this adapter
			// must be one.
			convertView = imageView;
		} else {
			imageView = (ImageView) convertView;
		}

		// A new listener is made for each bind and carries the width used to size the row once the
		// bitmap arrives.
		ImageLoader.getInstance().displayImage(getItem(position), imageView,
				DisplayOptionsProvider.getListOptions(),
				new ConfigImageLoadListener(this, screenWidth));
		return convertView;
	}

}
