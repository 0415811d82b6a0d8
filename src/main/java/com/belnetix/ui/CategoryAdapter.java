package com.belnetix.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.model.GoodsCategory;

/**
 * Lists the categories held by categoryHandler. Rows are highlighted by each category's selected
 * flag.
 */
final class CategoryAdapter extends BaseAdapter {
    final CategoryGoodsActivity activity;

    CategoryAdapter(CategoryGoodsActivity activity) {
        this.activity = activity;
    }

    public final GoodsCategory getCategory(int paramInt) {
        return (GoodsCategory) activity.categoryHandler.categories.get(paramInt);
    }

    @Override
    public final int getCount() {
        return activity.categoryHandler.categories.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return getCategory(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The item id is simply the position.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        CategoryGoodsActivity.CategoryViewHolder viewHolder;
        // A view without a tag is treated as not reusable and is inflated fresh, because it has no
        // holder.
        if ((paramView == null) || (paramView.getTag() == null)) {
            paramView = activity.getLayoutInflater().inflate(R.layout.list_item_category,
                    paramViewGroup, false);
            viewHolder = new CategoryGoodsActivity.CategoryViewHolder();
            ViewUtils.injectViews(viewHolder, paramView);
            paramView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryGoodsActivity.CategoryViewHolder) paramView.getTag();
        }
        GoodsCategory category = getCategory(paramInt);
        viewHolder.categoryNameTV.setText(getCategory(paramInt).getTitle());
        // Selected rows show the indicator and a grey background. Other rows hide the indicator
        // and go transparent. Both branches must set both, or recycled views keep stale styling.
        if (category.selected) {
            viewHolder.categoryIndicatorV.setVisibility(View.VISIBLE);
            paramView.setBackgroundColor(Color.rgb(217, 217, 217));
        } else {
            viewHolder.categoryIndicatorV.setVisibility(View.GONE);
            paramView.setBackgroundColor(Color.TRANSPARENT);
        }
        return paramView;
    }
}
