/*
 * The receiving side of the same Binder interface. j4 reads the arguments for transaction code 1
 * or 2, calls the subclass's zzf or zze, and writes the reply. Any other code returns false and
 * leaves the transaction unhandled.
 */
package ads.core;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import p7.yc_2;
import p7.zc_2;

public abstract class WorkManagerUtilStub extends yc_2 implements IWorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override // p7.yc_2
    public final boolean j4(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            zc_2.b(parcel);
            zze(wrapper);
            parcel2.writeNoException();
        } else {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            String s = parcel.readString();
            String s1 = parcel.readString();
            zc_2.b(parcel);
            boolean result = zzf(wrapper, s, s1);
            parcel2.writeNoException();
            // The boolean travels as an int, 1 or 0, which the proxy reads back with a nonzero
            // test.
            parcel2.writeInt(result ? 1 : 0);
        }
        return true;
    }
}
