/*
 * Handles taps in the area list: picking an area posts an area-handle event carrying it and closes
 * the chooser.
 */
package com.belnetix.ui;

import android.view.View;
import android.widget.AdapterView;

import com.belnetix.model.event.AreaHandleEvent;

import de.greenrobot.event.EventBus;

import r.lib.util.Logger;

final class AreaItemClickListener implements AdapterView.OnItemClickListener {

    final AreaChooseActivity activity;

    AreaItemClickListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.log("on pinned click");
        if (position != 0) { //去掉第一项固定项
            // The event is posted before finish(), with type 1, the tapped area as parent and save
            // set; getArea is looked up by the full list position.
            EventBus.getDefault().post(new AreaHandleEvent(1).setParent(activity.cityAdapter.getArea(position)).setSave(true));
            activity.finish();
        }
    }
}
