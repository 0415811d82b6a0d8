/*
 * Builds booking rows showing car number, reservation date and content, plus a selection checkbox
 * visible only in selection mode. All checkboxes share one OrderCheckedChangeListener, which
 * writes user taps back into the record. inBatchMode tells that listener when a change comes from
 * binding rather than from the user.
 */
package com.belnetix.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import belnetix.base.model.ListItem;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.MaintenanceRecord;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class MaintenanceRecordListType extends RRefreshableAdapterView.ListType {
    final MaintenanceBookListFragment fragment;
    /**
     * One listener serves every row; it finds its record through the position stored in the
     * checkbox tag.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener =
            new OrderCheckedChangeListener(this);
    /**
     * Set just before a programmatic setChecked, so the next checked-change callback is skipped
     * and the flag is cleared.
     */
    boolean inBatchMode;

    MaintenanceRecordListType(MaintenanceBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getListItemView(int position, View convertView,
                                ViewGroup parent, ListItem item) {
        MaintenanceBookListFragment.ListViewHolder holder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(fragment.getContext()).inflate(
                            R.layout.maintenance_record_item, parent, false);
            holder = new MaintenanceBookListFragment.ListViewHolder();
            ViewUtils.injectViews(holder, convertView);
            // The listener is attached once per created view and stays on it through recycling.
            holder.listSelector.setOnCheckedChangeListener(checkedListener);
            convertView.setTag(holder);
        } else {
            holder = (MaintenanceBookListFragment.ListViewHolder) convertView.getTag();
        }

        MaintenanceRecord record = (MaintenanceRecord) item;
        holder.bookCarTV.setText(record.getCar_number());
        holder.bookTimeTV.setText(record.getReserve_date());
        holder.bookContentTV.setText(record.getContent());
        // the selector shows in selection mode and carries the row's position to checkedListener
        holder.listSelector.setTag(position);
        holder.listSelector.setVisibility(fragment.selectionMode ? View.VISIBLE : View.GONE);
        // setChecked notifies the listener only when the state actually changes, so the flag is
        // raised only on a mismatch. Raising it on a match would leave it set and swallow the
        // user's next tap.
        if (holder.listSelector.isChecked() != record.selected) {
            inBatchMode = true;
            holder.listSelector.setChecked(record.selected);
        }
        return convertView;
    }
}
