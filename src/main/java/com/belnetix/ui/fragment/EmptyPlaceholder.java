/*
 * Declares an empty package-private final class with no members.
 */
package com.belnetix.ui.fragment;

final class EmptyPlaceholder {
}
