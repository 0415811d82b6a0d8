package android.support.v4.b;

import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import android.os.Parcel;
import android.os.Parcelable;

final class f implements Parcelable.ClassLoaderCreator {
    private final ParcelableCompatCreatorCallbacks a;

    public f(ParcelableCompatCreatorCallbacks creatorDelegate) {
        this.a = creatorDelegate;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a loader the delegate receives null, as in the older creator.
        return this.a.createFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // The caller's class loader is passed straight through to the delegate.
        return this.a.createFromParcel(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int i) {
        return this.a.newArray(i);
    }
}
