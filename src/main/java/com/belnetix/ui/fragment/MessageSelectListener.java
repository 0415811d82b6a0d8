/*
 * Writes a message row's checkbox state to its Message.selected, finding the message through the
 * position the adapter stored in the checkbox tag.
 */
package com.belnetix.ui.fragment;

import android.widget.CompoundButton;

import belnetix.base.model.Message;

final class MessageSelectListener implements CompoundButton.OnCheckedChangeListener {
	final MessageListAdapter adapter;
	MessageSelectListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// A change caused by the adapter's own setChecked is dropped, and the flag is cleared here
		// too so the next user tap is recorded.
		if (adapter.suppressCheckEvents) {
			adapter.suppressCheckEvents = false;
			return;
		}
		Message message = (Message) adapter.messageFragment.adapter.getItemAt((Integer) buttonView.getTag());
		message.selected = isChecked;
	}
}
