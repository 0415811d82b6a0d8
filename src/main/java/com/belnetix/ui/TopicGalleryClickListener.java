/*
 * Opens GalleryActivity with the topic's pictures and the clicked picture's index, which is read
 * from the view's Integer tag and passed as "index".
 */
package com.belnetix.ui;

import android.content.Intent;
import android.view.View;

final class TopicGalleryClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicGalleryClickListener(TopicDetailActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity , GalleryActivity.class).putExtra("extraData" , activity.topic.pictures).putExtra("index" , (Integer) v.getTag()));
    }
}
