/*
 * Views of the booking screen, bound by injection. The three @OnClick buttons (cancel, ok and
 * book) are wired to the listener given to injectViewsAndClicks, and timerRL is the overlay that
 * hideTimeChooser hides.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

class MaintenanceBookMainViewHolder implements DataModel {
    TextView bookTipsTV;
    @OnClick
    View cancelBtn;
    @OnClick
    View okBtn;
    GridLayout gridLayout;
    TextView timerChoosedTV;
    View timerRL;
    View timerTimerV;
    @OnClick
    View bookBtn;
    ScrollView scrollView;
}
