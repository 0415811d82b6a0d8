/*
 * Abstract base for an intro screen whose view comes from loadMainView. The constructor calls it
 * before subclass fields are initialised, so loadMainView must not rely on them, and it must
 * return a ViewGroup. startAnimation and stopAnimation flip the started and stopped flags. They
 * return false only when the state actually changed, so subclasses can do their work on false.
 * destroyView stops the animation.
 */
package com.belnetix.widget.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import r.lib.util.DataModel;

public abstract class IntroViewHolder implements DataModel {
    public ViewGroup mainView;
    public OnCompleteListener onCompleteListener;
    protected boolean started;
    protected boolean stopped;

    public IntroViewHolder(Context context) {
        mainView = (ViewGroup) loadMainView(context);
    }

    public void destroyView() {
        stopAnimation();
    }

    public View getMainView() {
        return mainView;
    }

    protected abstract View loadMainView(Context context);

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    public boolean startAnimation() {
        if (!started) {
            started = true;
            stopped = false;
            return false;
        }
        return true;
    }

    public boolean stopAnimation() {
        if (!stopped) {
            stopped = true;
            started = false;
            return false;
        }
        return true;
    }

    public static interface OnCompleteListener {
        public void complete();
    }
}
