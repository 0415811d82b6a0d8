/*
 * Adapts a ParcelableCompatCreatorCallbacks to Parcelable.ClassLoaderCreator, so the delegate can
 * receive a class loader when unmarshalling. The one-argument createFromParcel passes null for the
 * loader, and newArray forwards the size unchanged.
 */
package android.support.v4.b;

import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import android.os.Parcel;
import android.os.Parcelable;

final class ClassLoaderCallbacksCreator implements Parcelable.ClassLoaderCreator {
    private final ParcelableCompatCreatorCallbacks callbacks;

    public ClassLoaderCallbacksCreator(ParcelableCompatCreatorCallbacks creatorDelegate) {
        this.callbacks = creatorDelegate;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.callbacks.createFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return this.callbacks.createFromParcel(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int i) {
        return this.callbacks.newArray(i);
    }
}
