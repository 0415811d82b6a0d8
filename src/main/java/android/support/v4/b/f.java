package android.support.v4.b;

import android.os.Parcel;
import android.os.Parcelable;

final class f implements Parcelable.ClassLoaderCreator {
    private final e a;

    public f(e creatorDelegate) {
        this.a = creatorDelegate;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a loader the delegate receives null, as in the older creator.
        return this.a.a(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // The caller's class loader is passed straight through to the delegate.
        return this.a.a(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int i) {
        return this.a.a(i);
    }
}
