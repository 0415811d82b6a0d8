/*
 * Full-screen image viewer: reads a comma-separated URL list from the "extraData" extra and a
 * start position from "index". It builds one PhotoView per URL, loads each through ImageLoader and
 * hands them to a pager adapter with an indicator, then jumps to the start position. A missing or
 * empty list closes the screen at once. Each page reports long presses and the pager reports page
 * changes through their own listener classes.
 */
package com.belnetix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.ui.dialog.ImageSaveDialog;
import com.belnetix.ui.popupwindow.ImgSharePopupWindow;
import com.belnetix.widget.GalleryIndicatorView;
import com.belnetix.widget.component.IndicatorViewPagerHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * Description: 图库大图查看，支持手势缩放，手势拖动等
 */

public class GalleryActivity extends CLBBaseActivity {

    String[] imageUrls;
    int currentIndex;
    ImageSaveDialog mediaHelper;
    ImgSharePopupWindow sharePopup;

    @Override
    protected final View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_gallery, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("extraData");
        if (TextUtils.isEmpty(imageUrl)) {
            // super.onCreate must still run before finish, since an activity that skips it throws.
            super.onCreate(savedInstanceState);
            finish();
        } else {

            // "a.jpg,b.jpg" gives two pages; a trailing comma adds no page, but ",," in the middle
            // yields an empty URL entry.
            imageUrls = imageUrl.split(",");
            // Defaults to 0, the first image, when the extra is absent.
            int index = intent.getIntExtra("index", 0);
            // Title bar and content view are used only after the base onCreate has run.
            super.onCreate(savedInstanceState);
            // init TitleBar
            initTitleBar(false, "");
            getTitleBar().showBackView(new GalleryBackClickListener(this));
            IndicatorViewPagerHolder pagerHolder = new IndicatorViewPagerHolder();
            ViewUtils.injectViews(pagerHolder, getContentView());
            pagerHolder.setIndicatorViewClz(GalleryIndicatorView.class);

            final int size = imageUrls.length;
            // Filled in URL order through position, so page i shows imageUrls[i].
            PhotoView[] pagerViews = new PhotoView[size];
            int position = 0;
            PhotoView pagerView;
            for (String url : imageUrls) {
                pagerView = new PhotoView(getApplicationContext());
                pagerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageLoader.getInstance().displayImage(url, pagerView,
                        DisplayOptionsProvider.getPhotoOptions());
                pagerView.setOnLongClickListener(new GalleryLongClickListener(this));
                pagerViews[position++] = pagerView;
            }

            pagerHolder.getViewPager().addOnPageChangeListener(new GalleryPageChangeListener
                    (this));
            pagerHolder.setAdapter(new GalleryPagerAdapter(this, size, pagerViews));
            // Set after the adapter is attached so the pager can move to that page.
            pagerHolder.setCurrent(index);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        imageUrls = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

}
