/*
 * Jumps the city list to the section for a letter tapped on the side index bar, using the area
 * handler's letter-to-position cache after hiding the keyboard.
 */
package com.belnetix.ui;

import android.content.Context;

import com.belnetix.handler.AreaHandler;
import com.belnetix.widget.BladeView;

import belnetix.base.ui.ViewUtils;

final class AreaLetterListener implements BladeView.OnItemClickListener {

    final AreaChooseActivity activity;

    AreaLetterListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String letter) {
        ViewUtils.hideSoftInput(activity.getApplicationContext(), activity.viewHolder.citys_bladeview);
        // While areas are still loading the cache is not read, and a letter with no cached
        // position leaves the list where it is.
        if (!AreaHandler.getInstance((Context) null).loading) {
            Integer pos = AreaHandler.getInstance((Context) null).areaCache.get(letter);
            if (pos != null) {
                activity.viewHolder.citys_list.setSelection(pos);
            }
        }
    }
}
