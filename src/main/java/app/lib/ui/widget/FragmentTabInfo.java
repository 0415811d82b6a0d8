/*
 * Holds one tab's tag and fragment class; arguments is always null and the constructor leaves
 * fragment unset.
 */
package app.lib.ui.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentTabInfo {

	final String tag;
	final Class fragmentClass;
	final Bundle arguments;
	Fragment fragment;

	FragmentTabInfo(String tag, Class clss) {
		this.tag = tag;
		fragmentClass = clss;
		arguments = null;
	}
}
