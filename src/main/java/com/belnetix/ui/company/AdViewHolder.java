/*
 * Keeps a page's ImageView in its tag so recycled pages skip setup.
 */
package com.belnetix.ui.company;

import android.widget.ImageView;

final class AdViewHolder {
    ImageView imageView;

    private AdViewHolder() {
    }

    AdViewHolder(byte b) {
        this();
    }
}
