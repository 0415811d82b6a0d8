package com.belnetix.ui;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import belnetix.base.ui.DisplayOptionsProvider;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.model.Ad;

import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

/**
 * Shows the category ads two to a row inside a framed cell, indexed the same way as categoryAds.
 */
final class GoodsGridAdapter extends BaseAdapter {
    final ShopActivity activity;

    GoodsGridAdapter(ShopActivity owner) {
        super();
        activity = owner;
    }

    public Ad getAd(int position) {
        return (Ad) activity.adHandler.categoryAds.get(position);
    }

    @Override
    public int getCount() {
        return activity.adHandler.categoryAds.size();
    }

    @Override
    public Object getItem(int position) {
        return getAd(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position , View convertView , ViewGroup parent) {
        ImageViewHolder holder;

        if (convertView == null) {
            holder = new ImageViewHolder();
            holder.imageView = new ImageView(activity);
            // add a padding to image border so we can draw the border line later
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 , activity.getResources().getDisplayMetrics());
            holder.imageView.setPadding(padding , padding , padding , padding);
            // background shown inside the padding
            holder.imageView.setBackgroundResource(R.drawable.whiteshape);

            // Falls back to 0 when no width is stored, which makes the cell width negative.
            int screenWidth = (Integer) ConfigStore.get("app.configure" , AppContext.get() , "app.screen.width" , 0);

            final AbsListView.LayoutParams params = new AbsListView.LayoutParams(0 , 0);
            final float margin = activity.getResources().getDimension(R.dimen.margin_width_and_height_10);
            // the width subtract the margin
            // the ads show as two per row, so divid by 2
            params.width = (int) ((screenWidth - margin) / 2);
            // the ad keeps a 375:203 ratio
            params.height = params.width * 203 / 375;

            holder.imageView.setLayoutParams(params);
            // set the scale type to fill full image
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // use container layout to cover the image, outtter layer is container
            FrameLayout container = new FrameLayout(activity);
            // This gray shows through the 1 px padding set below as divider lines.
            container.setBackgroundColor(Color.rgb(232 , 229 , 229));
            container.addView(holder.imageView);
            // copy the view reference
            convertView = container;

            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        // Even positions, the left column, get a right and a bottom line; odd positions get only a
        // bottom line.
        if ((position % 2) == 0) {
            // Both branches set all four sides, because a recycled cell may come from the other
            // column.
            convertView.setPadding(0 , 0 , 1 , 1);
        } else {
            convertView.setPadding(0 , 0 , 0 , 1);
        }

        final String imgPath = getAd(position).imgPath;
        ImageLoader.getInstance().displayImage(imgPath , holder.imageView , DisplayOptionsProvider.getListOptions());

        return convertView;
    }

}
