/*
 * Supplies full-width images, one per URL item, for a list on the scanned goods screen, with each
 * row sized once its image loads.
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

final class ScanGoodsImageAdapter extends ArrayAdapter<String> {

	public ScanGoodsImageAdapter(Context context) {
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The width is read from the "app.configure" store on each call and falls back to 0 when
		// unset.
		int screenWidth = (Integer) ConfigStore.get("app.configure",
				AppContext.get(), "app.screen.width", 0);
		ImageView imageView;
		if (convertView == null) {
			imageView = new ImageView(getContext());
			// FIT_XY stretches the bitmap to whatever size is later set on the view.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView = imageView;
		} else {
			imageView = (ImageView) convertView;
		}

		// A new listener is made for each bind and is given the screen width.
		ImageLoader.getInstance().displayImage(getItem(position), imageView,
				DisplayOptionsProvider.getListOptions(),
				new AspectRatioImageListener(this, screenWidth));
		return convertView;
	}

}
