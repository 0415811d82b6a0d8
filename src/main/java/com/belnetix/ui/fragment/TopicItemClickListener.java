/*
 * Opens the topic detail screen for a tapped list item, passing the item's string form as the
 * extraData extra.
 */
package com.belnetix.ui.fragment;

import android.content.Intent;
import android.view.View;

import belnetix.base.model.ListItem;

import com.belnetix.ui.TopicDetailActivity;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class TopicItemClickListener implements RRefreshableAdapterView.OnListItemClickListener {
	final BBSFragment fragment;
	TopicItemClickListener(BBSFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(View view, ListItem item, int position, long id) {
		// Plain startActivity is used, so no result returns to the fragment.
		fragment.startActivity(new Intent(fragment.getActivity(), TopicDetailActivity.class).putExtra("extraData", item.toString()));		
	}
}
