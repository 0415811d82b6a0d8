/*
 * Takes a picked image path for a new topic, wraps it in a selector with no bitmap yet, stores it
 * in the activity's list and adds its view to the tag layout.
 */
package com.belnetix.ui;

import com.belnetix.widget.component.TopicImageSelector;

import r.lib.util.Logger;

import belnetix.base.ui.ImageSelectionCallback;

final class ImageSelectCallback implements ImageSelectionCallback {

    final TopicTagClickListener parent;

    ImageSelectCallback(TopicTagClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String select_url) {
        TopicImageSelector ts = new TopicImageSelector();
        ts.url = select_url;
        ts.bmp = null;
        // A non-negative insertIndex, set by a tag click, puts the image at that slot so the list
        // keeps the layout's order; otherwise it is appended.
        if (parent.activity.insertIndex >= 0) {
            parent.activity.imageSelectors.add(parent.activity.insertIndex, ts);
        } else {
            parent.activity.imageSelectors.add(ts);
        }
        parent.activity.addImageView(ts, parent.layout);
        Logger.log("照片选择返回－ " + select_url + " - " + null);
    }
}
