package com.belnetix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.widget.component.IntroViewHolder;

/**
 * The last intro page: three circles around an anchor that float while the page shows, and the
 * button that completes the intro.
 */
public class Intro2ViewHolder extends IntroViewHolder implements View.OnClickListener {
    ImageView circle0IV;
    ImageView circle1IV;
    ImageView circle2IV;
    View completeBtn;
    private final Animation floating;

    public Intro2ViewHolder(Context context) {
        super(context);
        ViewUtils.injectViews(this, mainView);
        completeBtn.setOnClickListener(this);
        floating = AnimationUtils.loadAnimation(context, R.anim.intro_layer_anim);
        floating.setInterpolator(new CycleInterpolator(1.0F));
        floating.setDuration(4000L);
        floating.setRepeatCount(Animation.INFINITE);
    }

    @Override
    protected View loadMainView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_intro2, null);
    }

    @Override
    public void onClick(View v) {
        if (onCompleteListener != null) {
            onCompleteListener.complete();
        }
    }

    @Override
    public boolean startAnimation() {
        if (super.startAnimation()) return true;
        circle0IV.startAnimation(floating);
        circle1IV.startAnimation(floating);
        circle2IV.startAnimation(floating);
        return false;
    }

    @Override
    public boolean stopAnimation() {
        if (super.stopAnimation()) return true;
        circle0IV.clearAnimation();
        circle1IV.clearAnimation();
        circle2IV.clearAnimation();
        return false;
    }
}
