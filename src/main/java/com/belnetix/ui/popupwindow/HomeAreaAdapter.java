/*
 * Adapter that renders each Area as a button showing its name, with every button sharing the popup
 * window's gridItemListener. The row position is stored in the button tag so that listener can
 * look up the tapped Area.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.Area;

final class HomeAreaAdapter
		extends ArrayAdapter<Area> {
	public HomeAreaAdapter(
			HomeAreaChoosePopupWindow window, Context context) {
		super(context, 0);
		this.window = window;
	}

	final HomeAreaChoosePopupWindow window;

	@Override public final View getView(int position,
			View convertView, ViewGroup parent) {
		HomeAreaChoosePopupWindowViewHolder viewHolder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(getContext())
					.inflate(R.layout.item_home_area_list, parent, false);
			viewHolder = new HomeAreaChoosePopupWindowViewHolder();
			ViewUtils.injectViews(viewHolder, convertView);
			convertView.setTag(viewHolder);
			// Attached only when a row is first inflated; recycled rows keep it because all rows
			// use the same listener.
			viewHolder.areaBtn
					.setOnClickListener(window.gridItemListener);
		}
		else
		{
			viewHolder = (HomeAreaChoosePopupWindowViewHolder) convertView.getTag();
		}
		// Re-tagged on every bind, because a recycled row may still hold an older position.
		viewHolder.areaBtn.setTag(position);
		viewHolder.areaBtn.setText(getItem(position).name);
		return convertView;
	}
}
