package com.belnetix.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that moves to the next page every interval while auto scroll runs, back to the
 * first page after the last when it cycles, and pauses while the user touches it.
 */
public class MyAutoScrollViewPager extends ViewPager {
    private long interval = 3000;
    private boolean cycle;
    private int slideBorderMode;
    private boolean running, touching;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (!touching && getAdapter() != null && getAdapter().getCount() > 1) {
                int count = getAdapter().getCount();
                int item = getCurrentItem() + 1;
                if (item < count || cycle) {
                    setCurrentItem(item % count, true);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public MyAutoScrollViewPager(Context context) {
        super(context);
    }

    public MyAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0: at the first or last page a swipe past the border does nothing special. */
    public void setSlideBorderMode(int mode) {
        slideBorderMode = mode;
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    public void startAutoScroll(int delayMillis) {
        handler.removeCallbacks(next);
        running = true;
        handler.postDelayed(next, delayMillis);
    }

    public void stopAutoScroll() {
        running = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
