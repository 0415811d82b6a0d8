/*
 * Empty package-private class with no members and no behavior.
 */
package com.belnetix.ui.fragment;

final class FragmentPlaceholder {
}
