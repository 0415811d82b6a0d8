/*
 * Builds the shop screen: a grid of goods whose header holds a top ad pager and four ad frames,
 * filled from ads that AdHandler loads. onCreate inflates the header into HeaderViewHolder, then
 * attaches it and GoodsGridAdapter to the grid and registers click and layout listeners. Results
 * come back as ShopAdsEvent on the main thread. With state 103, mode 1 sizes and fills the four
 * frames from adHandler.shopAds and mode 2 refreshes the grid. With state 105, the event hands
 * DelayedInitTask or DelayedLoadTask to the executor. onPause and onResume stop and restart the
 * pager's auto-scroll, and onDestroy detaches the handler and shuts the executor down.
 */
package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;
import belnetix.base.loader.LoginManager;
import belnetix.base.ui.CLBBaseActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;
import com.belnetix.handler.AdHandler;
import com.belnetix.model.Ad;
import com.belnetix.model.event.ShopAdsEvent;
import com.belnetix.model.requests.GetShopBodyAdRequest;
import com.belnetix.model.requests.GetShopCategoryAdRequest;
import com.belnetix.model.requests.HeaderAdRequest;
import com.belnetix.widget.MyAutoScrollViewPager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import r.lib.util.AppContext;
import r.lib.util.ConfigStore;
import r.lib.util.DataModel;
import r.lib.util.OnClick;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Display all the goods with some commercial ads.
 */
public class ShopActivity extends CLBBaseActivity {
    /**
     * Header views, filled by ViewUtils.injectViewsAndClicks in onCreate; shopBodyPart1 to
     * shopBodyPart4 are the frames that receive ad images according to each Ad.part value.
     */
    static class HeaderViewHolder implements DataModel {
        MyAutoScrollViewPager topAdIIV;
        LinearLayout pagerIndicatorLL;
        @OnClick
        View allCategoryBtn;

        View topAdRL;
        RelativeLayout centerAdRl;

        FrameLayout shopBodyPart1;
        FrameLayout shopBodyPart2;
        FrameLayout shopBodyPart3;
        FrameLayout shopBodyPart4;
    }

    /**
     * True from onPause until the next onResume.
     */
    boolean paused;

    HeaderViewHolder headerHolder;
    AdHandler adHandler;
    GoodsGridAdapter gridAdapter;
    /**
     * Cached thread pool that runs the tasks started by state 105 events off the main thread; it
     * is shut down in onDestroy.
     */
    ExecutorService executor;
    /**
     * Gates the stopAutoScroll and startAutoScroll calls in onPause and onResume, so the pager is
     * only touched while auto-scroll is enabled.
     */
    private boolean autoScrollEnabled;

    /**
     * Builds the body-ad request from the logged-in account's token. It is static and takes the
     * activity explicitly, so a caller needs only a reference to the instance.
     */
    static void loadBodyAds(ShopActivity activity) {
        String token = LoginManager.getDefaultInstance().getLoginAccount().token;
        activity.adHandler.loadBodyAds(new GetShopBodyAdRequest(token));
    }

    /**
     * Same shape as loadBodyAds, but sends a category-ad request.
     */
    static void loadCategoryAds(ShopActivity activity) {
        String token = LoginManager.getDefaultInstance().getLoginAccount().token;
        activity.adHandler.loadCategoryAds(new GetShopCategoryAdRequest(token));
    }

    /**
     * Requests the header ad for the "shop.category.header" category; TopAdLoadCallback is built
     * with the activity so the result can reach it.
     */
    static void loadHeaderAds(ShopActivity activity) {
        activity.adHandler.loadHeaderAd(new HeaderAdRequest().setAdCategoryId("shop.category.header"),
                new TopAdLoadCallback(activity));
    }

    @Override
    protected final View inflateLayout() {
        // With a null parent, the root's layout attributes are not resolved against any container.
        View v = getLayoutInflater().inflate(R.layout.shop_activity, null);
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleBar(true, AppContext.getString(R.string.shop_title));
        getTitleBar().showBackView(new ShopCloseClickListener(this));

        adHandler = new AdHandler();

        executor = Executors.newCachedThreadPool();

        // Place the header.
        GridViewWithHeaderAndFooter gridView = (GridViewWithHeaderAndFooter) findViewById(R.id
                .shop_grid_view);
        // Inflated against gridView with attachToRoot false so its layout params suit the grid,
        // but it is attached only through addHeaderView below.
        View header = getLayoutInflater().inflate(R.layout.shop_grid_header, gridView, false);
        headerHolder = new HeaderViewHolder();
        // CategoryClickListener is the click handler handed to the injection for the holder's
        // click-marked view.
        ViewUtils.injectViewsAndClicks(headerHolder, header, new CategoryClickListener(this));
        gridView.addHeaderView(header);

        // Place the goods.
        gridAdapter = new GoodsGridAdapter(this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new ShopItemClickListener(this));

        ViewTreeObserver observer = getContentView().getViewTreeObserver();
        // Runs on each global layout pass of the content view, so it sees views after they have
        // been measured.
        observer.addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    @Override
    protected void onDestroy() {
        // Shutting the executor down lets already queued tasks finish but accepts no new ones.
        adHandler.detach();
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, which the 103 branches need because they change views and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ShopAdsEvent event) {
        switch (event.state) {
            case 103:
                switch (event.mode) {
                    case 1:
                        int adCount = adHandler.shopAds.size();
                        // Frames are sized and filled only when shopAds is non-empty; with no ads
                        // the center area keeps the visibility it has in the layout.
                        if (adCount > 0) {
                            // Set ads.
                            headerHolder.centerAdRl.setVisibility(View.VISIBLE);

                            int margin = (int) getResources().getDimension(R.dimen
                                    .shop_header_margin);
                            int screenWidth = (Integer) ConfigStore.get("app.configure",
                                    AppContext.getContext(), "app.screen.width", 0);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                                    headerHolder.shopBodyPart1.getLayoutParams();
                            // Frame 1 takes 322/749 of the screen width at a 322:369 aspect.
                            // Example with width 1080: 1080*322/749 = 464, and the height is
                            // 464*369/322 = 531 (integer division truncates).
                            lp.width = screenWidth * 322 / 749;
                            lp.height = lp.width * 369 / 322;
                            headerHolder.shopBodyPart1.setLayoutParams(lp);

                            // Frame 4 takes what is left of the row after frame 1 and one margin,
                            // and frames 2 and 3 split that width minus another margin. With width
                            // 1080, margin 20 and frame 1 at 464: part4Width = 596 and part23Width
                            // = (596-20)/2 = 288.
                            int part4Width = screenWidth - margin - lp.width;
                            int part23Width = (part4Width - margin) / 2;
                            lp = (RelativeLayout.LayoutParams) headerHolder.shopBodyPart2
                                    .getLayoutParams();
                            lp.width = part23Width;
                            // A near-square 227:226 shape, so a width of 288 gives a height of
                            // 286.
                            lp.height = lp.width * 226 / 227;
                            headerHolder.shopBodyPart2.setLayoutParams(lp);

                            lp = (RelativeLayout.LayoutParams) headerHolder.shopBodyPart3
                                    .getLayoutParams();
                            lp.width = part23Width;
                            lp.height = part23Width * 226 / 227;
                            headerHolder.shopBodyPart3.setLayoutParams(lp);

                            lp = (RelativeLayout.LayoutParams) headerHolder.shopBodyPart4
                                    .getLayoutParams();
                            lp.width = part4Width;
                            // With part4Width 596 the height is 596*141/425 = 197.
                            lp.height = lp.width * 141 / 425;
                            headerHolder.shopBodyPart4.setLayoutParams(lp);

                            Ad ad;
                            ImageView adIV;
                            AdClickListener listener;
                            // Each ad gets its own ImageView that stretches to fill its frame. An
                            // ad whose part is not 1 to 4 gets a view that is never attached.
                            for (int i = 0; i < adCount; i++) {
                                // AD img.
                                ad = (Ad) adHandler.shopAds.get(i);
                                adIV = new ImageView(this);
                                adIV.setScaleType(ImageView.ScaleType.FIT_XY);
                                ImageLoader.getInstance().displayImage(ad.imgPath, adIV,
                                        DisplayOptionsProvider.getAdImageOptions());
                                adIV.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup
                                        .LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT));
                                // The listener is built with this ad, so a click on the frame is
                                // tied to it.
                                listener = new AdClickListener(this, ad);
                                if (ad.part == 1) {
                                    headerHolder.shopBodyPart1.addView(adIV);
                                    headerHolder.shopBodyPart1.setBackgroundResource(R.drawable
                                            .bg_shop_body_img);
                                    headerHolder.shopBodyPart1.setClickable(true);
                                    headerHolder.shopBodyPart1.setOnClickListener(listener);
                                } else if (ad.part == 2) {
                                    headerHolder.shopBodyPart2.addView(adIV);
                                    headerHolder.shopBodyPart2.setBackgroundResource(R.drawable
                                            .bg_shop_body_img);
                                    headerHolder.shopBodyPart2.setClickable(true);
                                    headerHolder.shopBodyPart2.setOnClickListener(listener);
                                } else if (ad.part == 3) {
                                    headerHolder.shopBodyPart3.addView(adIV);
                                    headerHolder.shopBodyPart3.setBackgroundResource(R.drawable
                                            .bg_shop_body_img);
                                    headerHolder.shopBodyPart3.setClickable(true);
                                    headerHolder.shopBodyPart3.setOnClickListener(listener);
                                } else if (ad.part == 4) {
                                    headerHolder.shopBodyPart4.addView(adIV);
                                    headerHolder.shopBodyPart4.setBackgroundResource(R.drawable
                                            .bg_shop_body_img);
                                    headerHolder.shopBodyPart4.setClickable(true);
                                    headerHolder.shopBodyPart4.setOnClickListener(listener);
                                }
                            }
                        }
                        // Invalidates the content view whether or not any ads were placed.
                        getContentView().invalidate();
                        break;
                    case 2:
                        gridAdapter.notifyDataSetChanged();
                        getContentView().invalidate();
                        break;
                }
                break;
            case 105:
                switch (event.mode) {
                    case 1:
                        // Both 105 modes only queue work on the executor, and each task is built
                        // with the activity.
                        executor.execute(new DelayedInitTask(this));
                        break;
                    case 2:
                        executor.execute(new DelayedLoadTask(this));
                        break;
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        paused = true;
        // Auto-scroll is stopped only when it was enabled, mirroring onResume.
        if (autoScrollEnabled) {
            headerHolder.topAdIIV.stopAutoScroll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;
        if (autoScrollEnabled) {
            headerHolder.topAdIIV.startAutoScroll(500);
        }
    }
}
