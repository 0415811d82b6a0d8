/*
 * Adapts a ParcelableCompatCreatorCallbacks to the plain Parcelable.Creator interface by
 * forwarding both calls to it. Unmarshalling passes the delegate a null class loader, because this
 * creator receives none.
 */
package android.support.v4.b;

import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import android.os.Parcel;
import android.os.Parcelable;

final class CallbacksCreator implements Parcelable.Creator {
    final ParcelableCompatCreatorCallbacks callbacks;

    public CallbacksCreator(ParcelableCompatCreatorCallbacks creatorDelegate) {
        this.callbacks = creatorDelegate;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.callbacks.createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return this.callbacks.newArray(i);
    }
}
