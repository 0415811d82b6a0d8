/*
 * Backs the category list with the activity's categoryHandler.categories and reads that list on
 * every call, so the count and rows follow its current contents. getView binds each row to its
 * category title. Selected rows get a visible indicator and a grey background.
 * CategoryItemClickListener flips the selected flags and calls getView directly on existing rows
 * to repaint them.
 */
package com.belnetix.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.GoodsCategory;

final class CategoryAdapter extends BaseAdapter {
    final CategoryGoodsActivity activity;

    CategoryAdapter(CategoryGoodsActivity activity) {
        this.activity = activity;
    }

    public final GoodsCategory getCategory(int position) {
        return (GoodsCategory) activity.categoryHandler.categories.get(position);
    }

    @Override
    public final int getCount() {
        return activity.categoryHandler.categories.size();
    }

    @Override
    public final Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id, so an id stays with a category only while the list
        // order stays the same.
        return position;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        CategoryGoodsActivity.CategoryViewHolder viewHolder;
        // A recycled view without a holder tag is inflated afresh, because the holder cast below
        // needs one.
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_category,
                    parent, false);
            viewHolder = new CategoryGoodsActivity.CategoryViewHolder();
            ViewUtils.injectViews(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryGoodsActivity.CategoryViewHolder) convertView.getTag();
        }
        GoodsCategory category = getCategory(position);
        viewHolder.categoryNameTV.setText(getCategory(position).getTitle());
        // Both branches set the indicator and the background, so a recycled row never keeps the
        // look of the category it showed before.
        if (category.selected) {
            viewHolder.categoryIndicatorV.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(Color.rgb(217, 217, 217));
        } else {
            viewHolder.categoryIndicatorV.setVisibility(View.GONE);
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }
}
