/*
 * Binds order rows: car number, order number, content, date, a new-order marker and, in the
 * fragment's edit mode, a selection checkbox. Checkbox changes go to OrderCheckedListener through
 * the position tag; suppressCheckEvents stops the model-driven setChecked from being treated as a
 * user tap.
 */
package com.belnetix.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import belnetix.base.model.ListItem;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.Order;
import com.belnetix.widget.component.RRefreshableAdapterView.ListType;

final class OrderListAdapter extends ListType {
    final OrderListFragment orderListFragment;
    /**
     * One listener instance is shared by every row.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    boolean suppressCheckEvents;

    OrderListAdapter(OrderListFragment fragment) {
    	this.checkedChangeListener = new OrderCheckedListener(this);
        this.orderListFragment = fragment;
    }

	@Override
	 public View getListItemView(int position, View convertView, ViewGroup parent, ListItem item) {
		OrderListFragment.ListViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(orderListFragment.getContext()).inflate(
            	R.layout.item_order_list, parent, false);
            
            holder = new OrderListFragment.ListViewHolder();
            ViewUtils.injectViews(holder, convertView);
            holder.listSelector.setOnCheckedChangeListener(checkedChangeListener);
            // A focusable checkbox inside a list row can take clicks away from the row itself, so
            // focus is turned off.
            holder.listSelector.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (OrderListFragment.ListViewHolder) convertView.getTag();
        }
		Order order = (Order)item;
		// With a car number, the label gets padding and unrestricted height; without one, it
		// collapses to zero height with no text. Both branches reset everything because recycled
		// rows carry the previous row's settings.
		if(!TextUtils.isEmpty(order.getCarNumber())){
			holder.carNumberTV.setPadding(0, 8, 0, 8);
			holder.carNumberTV.setMinHeight(0);
			holder.carNumberTV.setMaxHeight(Integer.MAX_VALUE);
			holder.carNumberTV.setText(order.getCarNumber());
		}else{
			holder.carNumberTV.setPadding(0, 0, 0, 0);
			holder.carNumberTV.setHeight(0);
			holder.carNumberTV.setText(null);
		}
        holder.orderListCodeTxt.setText(order.getOrderNumber());
        holder.orderListContentTxt.setText(order.getContent());
        holder.orderListOrderDateTxt.setText(order.getOrderDate());
        // The tag must match the current position so OrderCheckedListener updates the right order.
        holder.listSelector.setTag(position);
        holder.newOrderIV.setVisibility(order.isNew() ? View.VISIBLE : View.GONE);

        if (orderListFragment.editMode) {
            holder.listSelector.setVisibility(View.VISIBLE);
            // Guards the programmatic setChecked so the listener ignores the change instead of
            // writing the same value back.
            suppressCheckEvents = true;
            holder.listSelector.setChecked(order.selected);
            suppressCheckEvents = false;
        } else {
            holder.listSelector.setVisibility(View.GONE);
        }

        return convertView;
    }
    
}
