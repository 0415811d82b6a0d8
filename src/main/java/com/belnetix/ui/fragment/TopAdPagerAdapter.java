/*
 * Pager adapter for the home top ads. Each page is a plain ImageView built at the strip size and
 * scaled to fill it. Pages are recycled with their holder kept in the tag, and each is bound to
 * the ad at its position.
 */
package com.belnetix.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.model.Ad;
import belnetix.base.ui.DisplayOptionsProvider;
import com.jakewharton.salvage.RecyclingPagerAdapter;

final class TopAdPagerAdapter extends RecyclingPagerAdapter {
    final int count;
    final TopAdLoadListener loader;

    TopAdPagerAdapter(TopAdLoadListener loader, int count) {
        this.loader = loader;
        this.count = count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        AdPagerItemHolder holder;
        if (convertView == null) {
            holder = new AdPagerItemHolder();
            holder.imageView = new ImageView(loader.preDrawListener.fragment
                    .getActivity());
            convertView = holder.imageView;

            // 计算广告图片高度
            ViewPager.LayoutParams lytp = new ViewPager.LayoutParams();
            // Every page takes the exact strip size, so FIT_XY stretches each image to that box.
            lytp.width = loader.width;
            lytp.height = loader.height;
            holder.imageView.setLayoutParams(lytp);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            convertView.setTag(holder);
        } else {
            holder = (AdPagerItemHolder) convertView.getTag();
        }
        // position % count maps a page to an ad; for example, position 7 with 3 ads shows ad 1.
        // count is above zero because TopAdLoadListener builds this adapter only for a non-empty
        // list.
        ImageLoader.getInstance().displayImage(
                ((Ad) loader.preDrawListener.fragment.adHandler.topAds
                        .get(position % count)).imgPath, holder.imageView,
                DisplayOptionsProvider.topAdOptions());
        return convertView;
    }

    @Override
    public int getCount() {
        return count;
    }

}
