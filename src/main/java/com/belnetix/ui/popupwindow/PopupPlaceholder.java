/*
 * Declares no members, so it holds no state or behaviour.
 */
package com.belnetix.ui.popupwindow;

final class PopupPlaceholder {
}
