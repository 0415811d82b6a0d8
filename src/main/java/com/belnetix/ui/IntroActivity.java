package com.belnetix.ui;

import android.os.Bundle;
import android.view.View;

import belnetix.base.ui.CLBBaseActivity;
import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.ui.views.Intro0ViewHolder;
import com.belnetix.ui.views.Intro1ViewHolder;
import com.belnetix.ui.views.Intro2ViewHolder;
import com.belnetix.widget.InitPageIndicatorView;
import com.belnetix.widget.component.IndicatorViewPagerHolder;
import com.belnetix.widget.component.IntroViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The first-run intro: three pages with a page indicator; the last page's button completes it.
 */
public class IntroActivity extends CLBBaseActivity {
    final List<IntroViewHolder> introViews = new ArrayList<>();
    int currentPage;
    IndicatorViewPagerHolder indicatorView;

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_intro, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        introViews.add(new Intro0ViewHolder(this));
        introViews.add(new Intro1ViewHolder(this));
        introViews.add(new Intro2ViewHolder(this));
        introViews.get(2).setOnCompleteListener(new IntroCompleteListener(this));

        indicatorView = new IndicatorViewPagerHolder();
        ViewUtils.injectViews(indicatorView, getContentView());
        indicatorView.setIndicatorViewClz(InitPageIndicatorView.class);
        indicatorView.setAdapter(new IntroPagerAdapter(this));
        indicatorView.getViewPager().addOnPageChangeListener(new IntroPageChangeListener(this));
        introViews.get(0).startAnimation();
    }

    @Override
    protected void onDestroy() {
        for (IntroViewHolder holder : introViews) {
            holder.destroyView();
        }
        super.onDestroy();
    }
}
