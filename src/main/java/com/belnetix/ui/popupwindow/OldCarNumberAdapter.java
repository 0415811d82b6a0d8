/*
 * List adapter over the popup window's carNumbers that is also the click listener for each row's
 * text and delete button, with the row position kept in both views' tags. Tapping the text reports
 * that account through onAccountChosen and closes the popup. Tapping delete removes the account,
 * reports it, refreshes the list, and when exactly one account remains reports it through
 * onOnlyAccountLeft and closes the popup.
 */
package com.belnetix.ui.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belnetix.base.model.SavedAccount;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;

final class OldCarNumberAdapter extends BaseAdapter implements View.OnClickListener {
		final OldCarNumberPopupWindow window;
		OldCarNumberAdapter(OldCarNumberPopupWindow window) {
			this.window = window;
		}

		OldCarNumberAdapter(OldCarNumberPopupWindow window, byte unused) {
			this(window);
		}

		private SavedAccount getAccount(int position) {
			return window.carNumbers.get(position);
		}

		@Override public final int getCount() {
			// A null list counts as empty.
			return window.carNumbers == null ? 0 : window.carNumbers.size();
		}

		@Override public final Object getItem(int position) {
			return getAccount(position);
		}

		@Override public final long getItemId(int position) {
			return position;
		}

		@Override public final View getView(int position,
				View convertView, ViewGroup parent) {
			OldCarNumberListViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(window.getContentView().getContext())
						.inflate(R.layout.item_car_number_list, parent, false);
				viewHolder = new OldCarNumberListViewHolder();
				ViewUtils.injectViewsAndClicks(viewHolder,
						convertView, this);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (OldCarNumberListViewHolder) convertView.getTag();
			}
			viewHolder.carNumberTV.setText(getAccount(position).account);
			// Positions are re-tagged on each bind because recycled rows may carry old ones.
			viewHolder.deleteIB.setTag(position);
			viewHolder.carNumberTV.setTag(position);
			return convertView;
		}

		@Override public final void onClick(View v) {
			if (v.getId() == R.id.deleteIB) {
				int removeIndex = (Integer) v.getTag();
				SavedAccount removeAccount = window.carNumbers.remove(removeIndex);
				if (window.listener != null)
					window.listener.onAccountRemoved(removeAccount);
				window.adapter.notifyDataSetChanged();

				// Example: deleting from two accounts leaves one, so the popup closes; deleting
				// from three leaves two and it stays open.
				if (window.carNumbers.size() == 1) {
					if (window.listener != null)
						window.listener.onOnlyAccountLeft(window.carNumbers.get(0));
					window.dismiss();
				}
			} else if (v.getId() == R.id.carNumberTV) {
				if (window.listener != null)
					window.listener.onAccountChosen(
							window.adapter.getAccount(
									(Integer) v.getTag()));
				window.dismiss();
			}
		}
	}
