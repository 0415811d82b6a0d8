package android.support.v4.b;

import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import android.os.Parcel;
import android.os.Parcelable;

final class d implements Parcelable.Creator {
    /**
     * This creator never has a class loader, so the delegate always receives null.
     */
    final ParcelableCompatCreatorCallbacks a;

    public d(ParcelableCompatCreatorCallbacks creatorDelegate) {
        this.a = creatorDelegate;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return this.a.createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return this.a.newArray(i);
    }
}
