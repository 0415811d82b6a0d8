/*
 * Pre-draw hook that performs the home header's one-time layout, once views have real widths. It
 * sizes the car avatar from a stored height and sets the crop dimensions. It bounds the four
 * shortcut icons and sizes the top ad strip to the avatar width. It then computes the grid cell
 * width and divider height and starts the top-ad and ad-list loads before refreshing the avatar.
 * carCropHeight acts as the done flag, and true is always returned so drawing continues.
 */
package com.belnetix.ui.fragment;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.belnetix.R;
import com.belnetix.model.requests.TopAdRequest;
import r.lib.util.ConfigStore;

final class HomeTopAdPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final HomeFragment fragment;
    final View view;

    HomeTopAdPreDrawListener(HomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Setup runs only while carCropHeight is still zero; the listener stays registered, so
        // this check runs on every pre-draw pass.
        if (fragment.carCropHeight == 0) {
            int width = fragment.headerViewHolder.carAvatar.getWidth();
            // The avatar height comes from the config key car.imgheight and defaults to 0 when
            // unset; the cast expects ConfigStore to return an Integer.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    width,
                    (Integer) ConfigStore.get("app.configure",
                            fragment.getActivity().getApplicationContext(),
                            "car.imgheight", 0));
            fragment.headerViewHolder.carAvatar.setLayoutParams(params);

            // The fixed 750 by 410 crop size is set here, and the non-zero height also marks this
            // setup as done.
            fragment.carCropHeight = 410;
            fragment.carCropWidth = 750;

            // 获取小图尺寸
            int imgSize = (Integer) ConfigStore.get("app.configure", fragment
                            .getActivity().getApplicationContext(),
                    "home.btndrawable.size", 0);
            // When no icon size is stored, 40dp converted to pixels is used and saved, for example
            // 120 px at density 3, so later passes read it from config.
            if (imgSize == 0) {
                imgSize = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 40, fragment.getResources()
                                .getDisplayMetrics());
                ConfigStore.put("app.configure",
                        fragment.getActivity().getApplicationContext(),
                        "home.btndrawable.size", imgSize);
            }

            // 设置图片Drawable大小
            Drawable washDraw = fragment.getActivity().getResources()
                    .getDrawable(R.drawable.ic_car_wash);
            Drawable myCarDraw = fragment.getActivity().getResources()
                    .getDrawable(R.drawable.ic_car_my_car);
            Drawable shopDraw = fragment.getActivity().getResources()
                    .getDrawable(R.drawable.ic_car_maintenance);
            Drawable onlineDraw = fragment.getActivity().getResources()
                    .getDrawable(R.drawable.ic_car_online_service);

            // setCompoundDrawables draws each drawable at its current bounds, so every icon is
            // bounded before it is attached.
            washDraw.setBounds(0, 0, imgSize, imgSize);
            myCarDraw.setBounds(0, 0, imgSize, imgSize);
            shopDraw.setBounds(0, 0, imgSize, imgSize);
            onlineDraw.setBounds(0, 0, imgSize, imgSize);

            fragment.headerViewHolder.carOnlineBtn.setCompoundDrawables(null,
                    onlineDraw, null, null);
            fragment.headerViewHolder.carMyCarBtn.setCompoundDrawables(null,
                    myCarDraw, null, null);
            fragment.headerViewHolder.carShopBtn.setCompoundDrawables(null,
                    shopDraw, null, null);
            fragment.headerViewHolder.carWashBtn.setCompoundDrawables(null,
                    washDraw, null, null);

            RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) fragment.headerViewHolder.topAdRL
                    .getLayoutParams();
            // The ad strip keeps a 266:750 ratio to the avatar width; a 1080 px avatar gives
            // 266*1080/750 = 383 px after integer truncation.
            linearLayoutParams.height = 266
                    * fragment.headerViewHolder.carAvatar.getWidth()
                    / fragment.carCropWidth;
            linearLayoutParams.width = fragment.headerViewHolder.carAvatar
                    .getWidth();
            fragment.headerViewHolder.topAdRL.setLayoutParams(linearLayoutParams);

            // Cells split the observed view's width evenly by columnCount, dropping any remainder
            // pixels; the divider is 8dp in pixels.
            fragment.cellWidth = view.getWidth() / fragment.columnCount;
            fragment.dividerHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8, fragment.getResources()
                            .getDisplayMetrics());

            // The strip's final size goes to the listener so each top-ad page is built at exactly
            // that size.
            fragment.adHandler.loadTopAd(new TopAdRequest(), new TopAdLoadListener(this,
                    linearLayoutParams.width, linearLayoutParams.height));
            fragment.adHandler.loadAds(new AdsRequestProvider(this));
            fragment.updateCarAvatar();
        }

        return true;
    }
}
