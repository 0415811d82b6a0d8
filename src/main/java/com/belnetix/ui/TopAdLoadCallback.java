/*
 * Request callback for the shop's header ads. On failure it queues a delayed retry on the
 * activity's executor. On success it reads the list stored under the header key, sizes the top
 * banner to the full screen width and builds a cycling, auto-scrolling pager over those ads with a
 * page indicator. Response messages are ignored.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.lib.callback.RequestCallback;
import app.lib.message.ResponseMessage;

import com.belnetix.model.Ad;
import com.belnetix.widget.HomeTopAdIndicatorView;
import com.belnetix.widget.component.IndicatorViewPagerHolder;

import java.util.ArrayList;

import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

final class TopAdLoadCallback implements RequestCallback {
    final ShopActivity activity;

    TopAdLoadCallback(ShopActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void failed() {
        // Each failure schedules one more header-ad request, at least five seconds later.
        activity.executor.execute(new TopAdDelayedTask(this));
    }

    @Override
    public void onMessage(ResponseMessage message) {
    }

    @Override
    public void success() {
        final ArrayList<Ad> topAds = (ArrayList<Ad>) activity.adHandler.headerAds.get("shop.category.header");
        // With no list under that key, the banner stays as it was and no pager is built.
        if (topAds == null) {
            return;
        }

        // The width comes from stored config and defaults to 0, which would give a banner of zero
        // size.
        final int screenWidth = (Integer) ConfigStore.get("app.configure" , AppContext.get() , "app.screen.width" , 0);

        // the ad keeps a 749:327 ratio at full screen width
        final int thickness = screenWidth * 327 / 749;

        activity.headerHolder.topAdRL.setVisibility(View.VISIBLE);

        // Example: a 1080 px screen gives a banner 1080*327/749 = 471 px high.
        final LinearLayout.LayoutParams adParams = (LinearLayout.LayoutParams) activity.headerHolder.topAdRL.getLayoutParams();
        adParams.width = screenWidth;
        adParams.height = thickness;
        activity.headerHolder.topAdRL.setLayoutParams(adParams);

        final int count = topAds.size();

        final IndicatorViewPagerHolder pagerHolder = new IndicatorViewPagerHolder(activity.headerHolder.pagerIndicatorLL , activity.headerHolder.topAdIIV);
        // With one ad or none the indicator row is hidden, since there is nothing to page through.
        if (count <= 1) {
            pagerHolder.hideIndicatorLayout();
        }
        pagerHolder.setIndicatorViewClz(HomeTopAdIndicatorView.class);
        pagerHolder.setCurrent(0);
        // set top ads adapter
        pagerHolder.setAdapter(new TopAdPagerAdapter(this , screenWidth , thickness , topAds , count));
        activity.headerHolder.topAdIIV.setSlideBorderMode(0);
        // Pages switch every 5000 ms, and cycling wraps from the last ad back to the first.
        activity.headerHolder.topAdIIV.setInterval(5000);
        activity.headerHolder.topAdIIV.setCycle(true);
        activity.headerHolder.topAdIIV.startAutoScroll(1000);

        // The root view is redrawn so the banner that was just made visible shows up.
        activity.getRootView().invalidate();
    }
}
