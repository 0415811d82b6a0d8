/*
 * Turns a tap on a search result into an AreaHandleEvent on the default EventBus, with the tapped
 * area as parent and saving enabled, then closes the activity.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.belnetix.model.event.AreaHandleEvent;

import de.greenrobot.event.EventBus;

final class AreaSearchItemClickListener implements AdapterView.OnItemClickListener {
	final AreaChooseActivity activity;

	AreaSearchItemClickListener(AreaChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		EventBus.getDefault().post(
				new AreaHandleEvent(1).setParent(
						activity.searchAdapter.getArea(position)).setSave(true));
		activity.finish();
	}
}
