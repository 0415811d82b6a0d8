/*
 * Returns a node's view id resource name by casting the given Object to AccessibilityNodeInfo.
 */
package android.support.v4.view.a;

import android.view.accessibility.AccessibilityNodeInfo;

class NodeInfoApi18 extends NodeInfoBeforeApi18 {
    @Override
    public final String getViewIdResourceName(Object obj) {
        return ((AccessibilityNodeInfo) obj).getViewIdResourceName();
    }
}
