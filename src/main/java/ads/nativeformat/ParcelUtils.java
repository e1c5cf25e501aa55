package ads.nativeformat;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes binder call arguments.
 */
public final class ParcelUtils {

    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, which the reader gets back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** A Parcelable written behind a presence flag, or null. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        // Expects a leading int flag: 0 means null, and any other value means a Parcelable
        // follows.
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        // The 0 or 1 flag lets the reader tell a null bundle from an empty one.
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    /** Refuses a call whose arguments were not all read. */
    public static void enforceInterface(Parcel parcel) {
        // Bytes left over mean the caller sent more than this side reads. For example, 8 unread
        // bytes throws with unread size 8.
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
