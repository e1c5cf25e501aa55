// Stand-in for a Google Mobile Ads internal class (its parcel helpers), under the obfuscated name the ad SDK code calls.
package p7;

import android.os.IInterface;
import android.os.Parcel;

import ads.nativeformat.ParcelUtils;

public final class zc_2 {

    public static void e(Parcel parcel, IInterface value) {
        ParcelUtils.writeStrongInterface(parcel, value);
    }

    /** Refuses a call whose arguments were not all read. */
    public static void b(Parcel parcel) {
        ParcelUtils.enforceInterface(parcel);
    }
}
