/*
 * Rebuilds TabSavedState from a Parcel and makes arrays of it, typed as Object through the raw
 * Creator.
 */
package app.lib.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class TabSavedStateCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel in) {
		return new TabSavedState(in);
	}

	public final Object[] newArray(int size) {
		return new TabSavedState[size];
	}
}
