/*
 * Runs a 60-second countdown on a TextView. startCountDown creates the ThreadHelper callback once
 * and then posts message 0. On message 0 the callback saves the current label, disables the view
 * and recolours it. On each message it shows countText plus the remaining seconds and reposts
 * message 1 a second later. destroyView sets finished so later messages do nothing, quits the
 * helper and drops the view, context and text references.
 */
package com.belnetix.widget.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.belnetix.R;

import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

public class CountDownViewHolder {
    public TextView countDownView;
    Context context;
    String countText;
    ThreadHelper threadHelper;
    boolean finished;
    String defText;

    public CountDownViewHolder(Context context, TextView countDownView,
            String countDownText) {
        this.countDownView = countDownView;
        this.context = context;
        this.countText = countDownText;
    }

    public void destroyView() {
        finished = true;
        if (threadHelper != null) {
            threadHelper.quit();
        }
        countDownView = null;
        context = null;
        countText = null;
    }


    public void disableButton() {
        if (countDownView.isEnabled()) {
            countDownView.setEnabled(false);
        }
    }

    public void enableButton() {
        if (!countDownView.isEnabled()) {
            countDownView.setEnabled(true);
        }
    }

    public void startCountDown() {
        if (threadHelper == null) {
            threadHelper = LoaderManager.getInstance().newThreadHelper(context, new Handler.Callback() {
                // Kept inside the callback so the count persists across messages; it is reset to
                // 60 only when it reaches zero.
                private int time = 60;

                @Override
                public boolean handleMessage(Message msg) {
                    if(!finished) {
                        if (msg.what == 0) {
                            // Only the first message captures the label, before it is overwritten
                            // with countdown text.
                            defText = countDownView.getText().toString();
                            disableButton();
                            countDownView.setTextColor(context.getResources().getColor(R.color.color_a));
                        }
                        countDownView.setText(new StringBuilder(countText)
                                .append(" ").append(time));
                        // Trace: the first message shows "text 60" and reposts with 59. The
                        // message that shows "text 1" decrements to 0, re-enables the view and
                        // restores the saved label at once.
                        if (--time > 0) {
                            threadHelper.sendMessageDelayed(1, 1000L);
                        } else if (time == 0) {
                            time = 60;
                            enableButton();
                            countDownView.setText(defText);
                        }
                    }
                    return true;
                }
            });
        }
        // Each call posts message 0, including calls after the helper already exists.
        threadHelper.sendMessage(0);
    }
}
