/*
 * Holder kept in a view's tag so recycled image cells reach their ImageView directly.
 */
package com.belnetix.ui;

import android.widget.ImageView;

// 标签视图定义.
final class ImageViewHolder {
    ImageView imageView;
}
