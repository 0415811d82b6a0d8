/*
 * Holds the ImageView of one recycled top-ad pager page and is stored as that page's tag.
 */
package com.belnetix.ui.fragment;

import android.widget.ImageView;

final class AdPagerItemHolder {
    ImageView imageView;

    AdPagerItemHolder() {
    }
}
