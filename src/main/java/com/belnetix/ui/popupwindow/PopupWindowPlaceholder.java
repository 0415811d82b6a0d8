package com.belnetix.ui.popupwindow;

/**
 * 空占位类
 */
final class PopupWindowPlaceholder {
}
