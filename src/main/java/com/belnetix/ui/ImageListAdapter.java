/*
 * List adapter that shows each item, an image URL, in an ImageView loaded through Universal Image
 * Loader. ImageLoadCallback then resizes that view to the configured width, keeping the image's
 * aspect ratio.
 */
package com.belnetix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import r.lib.util.AppContext;
import r.lib.util.ConfigStore;

import belnetix.base.ui.DisplayOptionsProvider;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ImageListAdapter extends ArrayAdapter {

    public ImageListAdapter(Context context) {
        // Resource id 0 is never inflated, because getView builds its own views.
        super(context, 0);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Read again on every getView call and handed to the callback as the target width of the
        // row.
        final int imageWidth = (Integer) ConfigStore.get("app.configure", AppContext.get(), "app.screen.width", 0);
        View view;
        // A recycled view is reused as it is; only a new ImageView gets the FIT_XY scale type set
        // here.
        if (convertView == null) {
            view = new ImageView(getContext());
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            view = convertView;
        }
        ImageLoader.getInstance().displayImage((String) getItem(position), (ImageView) view, DisplayOptionsProvider.getImageOptions(), new ImageLoadCallback(this, imageWidth));
        return view;
    }
}
