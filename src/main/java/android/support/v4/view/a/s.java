package android.support.v4.view.a;

/**
 * Adds nothing; inherits the view id lookup from r_2.
 */
class s extends r_2 {
}
