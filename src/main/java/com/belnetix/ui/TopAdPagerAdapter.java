package com.belnetix.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belnetix.base.ui.DisplayOptionsProvider;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.model.Ad;
import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;

/**
 * Pages the header ads, with every page sized to the screen width and the 749:327 height.
 */
final class TopAdPagerAdapter extends RecyclingPagerAdapter {
    final TopAdLoadCallback loader;
    final int width;
    final int height;
    final ArrayList<Ad> ads;
    final int count;
    // listen the click event
    private View.OnClickListener itemClickListener = new TopAdClickListener(this);

    TopAdPagerAdapter(TopAdLoadCallback owner , int width , int height , ArrayList<Ad> ads , int count) {
        super();
        loader = owner;
        this.width = width;
        this.height = height;
        this.ads = ads;
        this.count = count;
    }

    /**
     * New views get the fixed width and height from TopAdLoadCallback; recycled ones keep them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ImageViewHolder holder;

        if (convertView == null) {
            holder = new ImageViewHolder();
            final ImageView imageView = new ImageView(loader.activity);
            convertView = imageView;
            holder.imageView = imageView;

            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.width = width;
            params.height = height;
            holder.imageView.setLayoutParams(params);
            // set the scale type to fill full image
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // set the listener
            holder.imageView.setOnClickListener(itemClickListener);

            convertView.setTag(holder);
        } else {
            // the page's tag holds its ad position, so a reused page gets a new holder
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) convertView;
        }

        // keep the current position
        final int currentPosition = position % count;
        // set the ad position to image view
        holder.imageView.setTag(currentPosition);

        // get the ad image url
        final String imgPath = ads.get(currentPosition).imgPath;
        // display image
        ImageLoader.getInstance().displayImage(imgPath , holder.imageView , DisplayOptionsProvider.getPagerOptions());

        return convertView;
    }

    @Override
    public int getCount() {
        // Returns the count given at construction, not the current size of the list.
        return count;
    }
}
