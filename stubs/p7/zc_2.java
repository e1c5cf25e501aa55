// Stand-in for a Google Mobile Ads internal class (its parcel helpers), under the obfuscated name the ad SDK code calls.
package p7;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;

public final class zc_2 {

    public static void e(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Refuses a call whose arguments were not all read. */
    public static void b(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
