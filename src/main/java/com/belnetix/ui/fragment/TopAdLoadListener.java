/*
 * Callback for the home top-ad request, carrying the ad strip size measured by
 * HomeTopAdPreDrawListener. On success with at least one ad, it shows the strip and attaches an
 * indicator holder with a TopAdPagerAdapter sized to the ad count. It then starts cycling
 * auto-scroll. An empty list, a message or a failure leaves the strip as it was.
 */
package com.belnetix.ui.fragment;

import android.view.View;

import app.lib.callback.RequestCallback;
import app.lib.message.ResponseMessage;
import com.belnetix.model.Ad;
import com.belnetix.widget.HomeTopAdIndicatorView;
import com.belnetix.widget.component.IndicatorViewPagerHolder;

import java.util.List;

final class TopAdLoadListener implements RequestCallback {
    /**
     * Strip height and width in pixels, handed to every pager page.
     */
    final int height;
    final HomeTopAdPreDrawListener preDrawListener;
    final int width;

    TopAdLoadListener(HomeTopAdPreDrawListener preDrawListener, int width,
                      int height) {
        this.preDrawListener = preDrawListener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void success() {
        List<Ad> topAdList = preDrawListener.fragment.adHandler.topAds;
        if (!topAdList.isEmpty()) {
            preDrawListener.fragment.headerViewHolder.topAdRL
                    .setVisibility(View.VISIBLE);
            int topAdCount = topAdList.size();

            // 初始化广告页指示器
            IndicatorViewPagerHolder holder = new IndicatorViewPagerHolder(
                    preDrawListener.fragment.headerViewHolder.pagerIndicatorLL, preDrawListener.fragment.headerViewHolder.topAdIIV);
            holder.setIndicatorViewClz(HomeTopAdIndicatorView.class);
            // The indicator is placed on the first page before the adapter is attached.
            holder.setCurrent(0);
            holder.setAdapter(new TopAdPagerAdapter(this, topAdCount));
            preDrawListener.fragment.headerViewHolder.topAdIIV
                    .setSlideBorderMode(0);
            // The pager gets a scroll interval of 5000, cycling on, and an auto-scroll start
            // argument of 1000.
            preDrawListener.fragment.headerViewHolder.topAdIIV
                    .setInterval(5000);
            preDrawListener.fragment.headerViewHolder.topAdIIV.setCycle(true);
            preDrawListener.fragment.headerViewHolder.topAdIIV
                    .startAutoScroll(1000);
        }
    }

    @Override
    public void onMessage(ResponseMessage responseMessage) {

    }

    @Override
    public void failed() {
    }

}
