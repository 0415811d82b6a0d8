/*
 * Clears the BBS fragment's cached tag views each time the list reports that its data has loaded.
 */
package com.belnetix.ui.fragment;

import com.belnetix.widget.component.RRefreshableAdapterView;

final class TopicDataLoadedListener implements RRefreshableAdapterView.OnDataLoadedListener {
	final BBSFragment fragment;
	TopicDataLoadedListener(BBSFragment f) {
		fragment = f;
	}

	@Override
	public void onDataLoaded() {
		fragment.cachedTagViews.clear();
	}	
}
