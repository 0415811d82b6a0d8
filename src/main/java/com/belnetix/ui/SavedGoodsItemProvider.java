/*
 * Builds each saved-goods row of the refreshable list, filling store name, number and unit from
 * the item and reusing recycled rows through a holder kept in the view tag.
 */
package com.belnetix.ui;

import android.view.View;
import android.view.ViewGroup;

import belnetix.base.model.ListItem;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.SavedGoods;
import com.belnetix.widget.component.RRefreshableAdapterView;

final class SavedGoodsItemProvider extends RRefreshableAdapterView.ListType {

    final UserSavedListActivity activity;

    SavedGoodsItemProvider(UserSavedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getListItemView(int position, View convertView, ViewGroup parent, ListItem model) {
        ListViewHolder vh;
        // Only a fresh row inflates the layout and injects its views; a recycled row already
        // carries its holder in the tag, so that work is not repeated.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.saved_item, parent, false);
            vh = new ListViewHolder();
            ViewUtils.injectViews(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ListViewHolder) convertView.getTag();
        }
        // The cast requires every item given to this list type to be SavedGoods; any other
        // ListItem throws ClassCastException.
        SavedGoods goods = (SavedGoods)model;
        vh.nameTV.setText(goods.getStoreName());
        vh.numberTV.setText(goods.getNumber());
        vh.unitTV.setText(goods.getUnit());
        return convertView;
    }
}
