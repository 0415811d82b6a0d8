/*
 * Saved view state that carries the current tab tag through a Parcel, after the state written by
 * the superclass.
 */
package app.lib.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

final class TabSavedState extends View.BaseSavedState {

	String currentTabTag;

	TabSavedState(Parcel in) {
		super(in);
		// Read in the same order that writeToParcel writes.
		currentTabTag = in.readString();
	}

	/**
	 * The tag stays null until assigned.
	 */
	TabSavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public String toString() {
		return "FragmentTabHost.SavedState{"
				+ Integer.toHexString(System.identityHashCode(this)) + " curTab="
				+ currentTabTag + "}";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(currentTabTag);
	}

	public static final Parcelable.Creator CREATOR = new TabSavedStateCreator();
}
