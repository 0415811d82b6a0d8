/*
 * Backs a list of area search results by reading the activity's searchResults list on every call,
 * so the adapter holds no copy of its own. Rows reuse recycled views through a view holder stored
 * as the view's tag. Each row shows only the area's name.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnetix.R;
import com.belnetix.model.Area;

import belnetix.base.ui.ViewUtils;

final class AreaListAdapter extends BaseAdapter {
	final AreaChooseActivity activity;

	AreaListAdapter(AreaChooseActivity activity) {
		this.activity = activity;
	}

	public final Area getArea(int position) {
		return activity.searchResults.get(position);
	}

	@Override
	public final int getCount() {
		return activity.searchResults.size();
	}

	@Override
	public final Object getItem(int position) {
		return getArea(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its holder filled once. A recycled row already carries its
		// holder in its tag, so the injection is skipped.
		AreaChooseActivity.ListViewHolder holder = null;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.list_item_text, parent, false);
			holder = new AreaChooseActivity.ListViewHolder();
			ViewUtils.injectViews(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AreaChooseActivity.ListViewHolder)convertView.getTag();
		}
		Area area = getArea(position);
		holder.areaTV.setText(area.name);
		return convertView;
	}
}
