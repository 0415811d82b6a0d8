package android.support.v4.view.a;

/**
 * Adds nothing; inherits the view id lookup from NodeInfoApi18.
 */
class NodeInfoAfterApi18 extends NodeInfoApi18 {
}
