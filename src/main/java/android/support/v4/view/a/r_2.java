package android.support.v4.view.a;

import android.view.accessibility.AccessibilityNodeInfo;

class r_2 extends q {
    @Override
    public final String u(Object obj) {
        return ((AccessibilityNodeInfo) obj).getViewIdResourceName();
    }
}
