/*
 * Binds Message rows, splitting each timestamp into separate date and time labels and, while the
 * fragment is in edit mode, showing a checkbox and shifting the text right to make room for it.
 * Checkbox changes go to one shared MessageSelectListener, which reads the row position from the
 * checkbox tag and writes Message.selected. suppressCheckEvents lets this adapter set a checkbox
 * from the model without that write-back running.
 */
package com.belnetix.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import belnetix.base.model.ListItem;
import belnetix.base.model.Message;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.widget.component.RRefreshableAdapterView.ListType;

import java.text.SimpleDateFormat;

final class MessageListAdapter extends ListType {
	/**
	 * The pattern has exactly one space, between the date part and the HH:mm:ss part, which the
	 * split in getListItemView relies on.
	 */
	private SimpleDateFormat dateFormat;
	/**
	 * One listener is shared by all rows; it identifies the message through the position stored in
	 * the checkbox tag.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	final MessageFragment messageFragment;
	/**
	 * Set to true only around the adapter's own setChecked call; MessageSelectListener also clears
	 * it when it swallows the resulting event.
	 */
	boolean suppressCheckEvents;

	MessageListAdapter(MessageFragment fragment) {
		this.dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		this.checkedChangeListener = new MessageSelectListener(this);
		this.messageFragment = fragment;
	}

	/**
	 * 获取列表item view.
	 */
	@Override
	public View getListItemView(int position, View convertView, ViewGroup parent,
			ListItem item) {
		MessageFragment.ListViewHolder holder;
		if (convertView == null) {
			View messageListItem = LayoutInflater.from(messageFragment.getContext()).inflate(
					R.layout.item_message_list, parent, false);
			holder = new MessageFragment.ListViewHolder();
			ViewUtils.injectViews(holder, messageListItem);
			holder.listSelector.setOnCheckedChangeListener(checkedChangeListener);
			messageListItem.setTag(holder);
			convertView = messageListItem;
		} else {
			holder = (MessageFragment.ListViewHolder) convertView.getTag();
		}
		Message message = (Message) item;
		holder.listSelector.setTag(position);
		// The formatted string splits into exactly two parts; if it ever did not, the labels would
		// keep whatever text the recycled row last had.
		String[] dateTimes = dateFormat.format(message.messageDate).split(" ");
		if (dateTimes.length == 2) {
			holder.dateTxt.setText(dateTimes[0]);
			holder.timeTxt.setText(dateTimes[1]);
		}
		holder.contentTxt.setText(message.message);
		if (messageFragment.editMode) {
			holder.listSelector.setVisibility(View.VISIBLE);
			// unreadCount serves here as a cached left margin in pixels: computed once as the
			// padding dimension plus 20, then reused for every row while it stays non-zero. For
			// example, a padding of 16px gives a margin of 36.
			if(messageFragment.unreadCount == 0) {
				messageFragment.unreadCount = (int) (messageFragment.getResources().getDimension(R.dimen.item_message_list_padding) + 20.0F);
			}	
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.dateTxt.getLayoutParams();
			params.leftMargin = messageFragment.unreadCount;
			holder.dateTxt.setLayoutParams(params);
			
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.contentTxt.getLayoutParams();
			params2.leftMargin = messageFragment.unreadCount;
			holder.contentTxt.setLayoutParams(params2);
			
			// The flag keeps the change listener from writing back to the model, since the value
			// comes from the model already.
			suppressCheckEvents = true;
			holder.listSelector.setChecked(message.selected);
			suppressCheckEvents = false;
		} else {
			// Margins are reset to 0 outside edit mode because a recycled row may still carry the
			// edit-mode offset.
			holder.listSelector.setVisibility(View.GONE);
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.dateTxt.getLayoutParams();
			params.leftMargin = 0;
			holder.dateTxt.setLayoutParams(params);
			
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.contentTxt.getLayoutParams();
			params2.leftMargin = 0;
			holder.contentTxt.setLayoutParams(params2);
		}
		return convertView;
	}
}
