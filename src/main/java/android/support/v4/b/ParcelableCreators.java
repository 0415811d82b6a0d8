/*
 * Wraps creator callbacks in a Parcelable.Creator. It picks the class-loader-aware adapter on API
 * 13 and above, and the plain adapter below that.
 */
package android.support.v4.b;

import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import android.os.Build;
import android.os.Parcelable;

public final class ParcelableCreators {
    public static Parcelable.Creator newCreator(ParcelableCompatCreatorCallbacks creatorDelegate) {
        if (Build.VERSION.SDK_INT >= 13) {
            return new ClassLoaderCallbacksCreator(creatorDelegate);
        }
        return new CallbacksCreator(creatorDelegate);
    }
}
