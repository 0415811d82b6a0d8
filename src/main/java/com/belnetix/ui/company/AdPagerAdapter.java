/*
 * Supplies banner pages to a ViewPager: each page is an ImageView sized to the controller's width
 * and height and filled with an ad image through Universal Image Loader. RecyclingPagerAdapter
 * passes earlier pages back as convertView, and the AdViewHolder kept in the view tag lets them be
 * reused. The page count is fixed at construction.
 */
package com.belnetix.ui.company;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belnetix.base.image.ImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.model.Ad;
import com.jakewharton.salvage.RecyclingPagerAdapter;

final class AdPagerAdapter extends RecyclingPagerAdapter {
    final AdLoadCallback bannerController;
    final int pageCount;

    /**
     * The ad list is not copied here; getView reads the activity's topAds on every bind, so topAds
     * needs at least pageCount entries.
     */
    AdPagerAdapter(AdLoadCallback bannerController1, int i) {
        bannerController = bannerController1;
        pageCount = i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        AdViewHolder holder;
        if (convertView == null) {
            holder = new AdViewHolder((byte) 0);
            convertView = new ImageView(bannerController.activity);
            holder.imageView = (ImageView) convertView;
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.width = bannerController.width;
            params.height = bannerController.height;
            holder.imageView.setLayoutParams(params);
            // FIT_XY stretches each image to the exact banner size, ignoring its aspect ratio.
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (AdViewHolder) convertView.getTag();
        }
        // Pages wrap around the ad list.
        ImageLoader.getInstance().displayImage(((Ad) bannerController.activity.updateHandler.topAds.get(position % pageCount)).imgPath, holder.imageView, ImageOptions.bannerOptions());
        return convertView;
    }

    @Override
    public final int getCount() {
        return pageCount;
    }
}
