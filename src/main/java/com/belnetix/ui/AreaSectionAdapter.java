/*
 * Shows every area as one flat list grouped into sections, with a pinned header naming the current
 * section. All section data comes from the AreaHandler singleton: firstLevelAreas holds section
 * names in order, secondLevelAreas holds the flat position where each section starts, and areaMap
 * maps a name to its areas. A flat position is turned into a section by binary search over the
 * start positions. It is then turned into an index in that section's list by subtracting the
 * section's start. The item count comes from the activity's cityCount rather than from these
 * lists.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belnetix.R;
import com.belnetix.handler.AreaHandler;
import com.belnetix.model.Area;
import com.belnetix.widget.PinnedHeaderListView;

import belnetix.base.ui.ViewUtils;

import java.util.Arrays;
import java.util.List;

final class AreaSectionAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {
	final AreaChooseActivity activity;

	AreaSectionAdapter(AreaChooseActivity activity) {
		this.activity = activity;
	}

	/**
	 * With section starts [0, 5, 9], position 7 falls in section 1 and maps to index 7 - 5 = 2 of
	 * that section's area list.
	 */
	public final Area getArea(int position) {
		int section = getSectionForPosition(position);
		List<Area> areas = AreaHandler.getInstance(null).areaMap.get(
				AreaHandler.getInstance(null).firstLevelAreas.get(section));
		return areas.get(position - getPositionForSection(section));
	}

	@Override
	public final void configurePinnedHeader(View header, int position, int alpha) {
		String sectionName = (String)(AreaHandler.getInstance(null).firstLevelAreas.get(getSectionForPosition(position)));
		// A section named "#" is shown with the localized "other" string instead of the raw
		// symbol.
		if ("#".equals(sectionName))
			sectionName = activity.getResources().getString(R.string.other);
		((TextView) header).setText(sectionName);
	}

	@Override
	public final int getCount() {
		return activity.cityCount;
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
	public final int getPinnedHeaderState(int position) {
		// Returns 0 for positions outside the list. Returns 2 for the last row before the next
		// section starts, and 1 otherwise. With starts [0, 5, 9], position 4 gives 2 because the
		// next start is 5, and position 3 gives 1. In the last section the next start is -1, so
		// the state stays 1.
		int state = 0;
		if (position >= 0 && position < getCount()) {
			int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
			if (nextSectionPosition!= -1 && position == nextSectionPosition -1)
				state = 2;
			else
				state = 1;
		}
		return state;
	}

	@Override
	public final int getPositionForSection(int section) {
		// Any section outside the start list returns -1, including the one after the last section,
		// and getPinnedHeaderState relies on that value.
		if (section >= 0 && section < AreaHandler.getInstance(null).secondLevelAreas.size())
			return AreaHandler.getInstance(null).secondLevelAreas.get(section);
		else
			return -1;
	}

	@Override
	public final int getSectionForPosition(int position) {
		if (position >= 0 && position < getCount()) {
			// The start positions must be in ascending order for the binary search. An exact hit
			// returns that section. A miss returns -(insertion point) - 1, so -index - 2 is the
			// section whose start comes before the position. With starts [0, 5, 9], position 7
			// gives -3 and then section 1.
			int index = Arrays.binarySearch(AreaHandler.getInstance(null).secondLevelAreas.toArray(),
					Integer.valueOf(position));
			return index >= 0 ? index : - index - 2;
		} else
			return -1;
	}

	@Override
	public final Object[] getSections() {
		return AreaHandler.getInstance(null).firstLevelAreas.toArray();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AreaChooseActivity.ListViewHolder holder = null;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.list_item_text, parent, false);
			holder = new AreaChooseActivity.ListViewHolder();
			ViewUtils.injectViews(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AreaChooseActivity.ListViewHolder)convertView.getTag();
		}
		int section = getSectionForPosition(position);
		String sectionName = (String)AreaHandler.getInstance(null).firstLevelAreas.get(section);
		// Only the first row of a section shows the group label, so each section gets one heading
		// inline.
		if (getPositionForSection(section) == position) { // first item of a
															// group
			holder.areaGroup.setVisibility(View.VISIBLE);
			holder.areaGroup.setText(sectionName);
		} else {
			holder.areaGroup.setVisibility(View.GONE);
		}
		int subPosition = position - getPositionForSection(section);
		List<Area> areas = AreaHandler.getInstance(null).areaMap.get(sectionName);
		Area area = areas.get(subPosition);
		// The divider is shown under every row except the last one of its section.
		if (subPosition != areas.size() - 1)
			holder.line.setVisibility(View.VISIBLE);
		else
			holder.line.setVisibility(View.GONE);
		holder.areaTV.setText(area.name);
		return convertView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Each scroll passes the first visible position to the pinned header so its text and state
		// follow the list.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
