/*
 * On pull-down, resets the MessageFragment's paging state and then reloads messages; the reset
 * must come first so the load starts from it. Pull-up does nothing.
 */
package com.belnetix.ui.fragment;

import com.belnetix.widget.component.RRefreshableAdapterView.OnPullToRefreshListener;

final class MessagePullListener implements OnPullToRefreshListener {
	final MessageFragment messageFragment;
	MessagePullListener(MessageFragment fragment) {
		this.messageFragment = fragment;
	}
	@Override
	public final void onPullDown() {
		messageFragment.resetPaging();
		messageFragment.loadMessages();
	}

	@Override
	public final void onPullUp() {
		
	}
}
