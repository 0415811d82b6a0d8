package android.support.v4.view.a;

/**
 * The accessibility node helper for platforms before API 18, where a node has no view id name.
 */
class NodeInfoBeforeApi18 {
    public String getViewIdResourceName(Object info) {
        return null;
    }
}
