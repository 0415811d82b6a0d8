/*
 * Full-width strip 45 dp tall with a mode toggle and a go-to-top button. The toggle's listener
 * reports the current mode and flips it through setMode.
 */
package com.belnetix.ui.popupwindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import r.lib.util.Logger;

import com.belnetix.R;

public final class ToggleModePopupWindow extends PopupWindow {
    private TextView toggleTV;
    /**
     * Package-visible so ModeToggleClickListener can read it.
     */
    boolean modeFlag;

    public ToggleModePopupWindow(Context context, ModeChangeListener modeListener,
                                 View.OnClickListener goTopClickListener) {
        super(context);

        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 45 dp is scaled by screen density and truncated, so density 1.5 gives 67.5 and a height
        // of 67 pixels.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f,
                context.getResources().getDisplayMetrics()));
        setContentView(LayoutInflater.from(context).inflate(R.layout.toggle_mode_popup_window, null));
        toggleTV = (TextView) getContentView().findViewById(R.id.toggle_mode_btn);
        toggleTV.setOnClickListener(new ModeToggleClickListener(this, modeListener));
        getContentView().findViewById(R.id.go_top_btn).setOnClickListener(goTopClickListener);

        // Set to true without calling setMode, so the label keeps the layout's text until the mode
        // first changes.
        modeFlag = true;
    }

    public final void setMode(boolean modeFlag) {
        Logger.log("changeMode-" + this.modeFlag + " - " + modeFlag);
        // The label changes only on a real change: true shows car_detail_model and false shows
        // car_detail_location, while a repeated value is only logged.
        if (this.modeFlag != modeFlag) {
            this.modeFlag = modeFlag;
            toggleTV.setText(modeFlag ? R.string.car_detail_model : R.string.car_detail_location);
        }
    }
}
