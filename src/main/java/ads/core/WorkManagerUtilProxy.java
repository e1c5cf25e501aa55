/*
 * The client side of the Binder interface named by the descriptor string. Each method writes its
 * arguments into a Parcel in a fixed order and sends it under a transaction code: 1 for zzf and 2
 * for zze. That order must match what WorkManagerUtilStub reads.
 */
package ads.core;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import p7.xc_2;
import p7.zc_2;

public final class WorkManagerUtilProxy extends xc_2 implements IWorkManagerUtil {
    public WorkManagerUtilProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean zzf(IObjectWrapper wrapper, String str, String str2) {
        Parcel data = L();
        zc_2.e(data, wrapper);
        data.writeString(str);
        data.writeString(str2);
        Parcel reply = b0(1, data);
        // Any nonzero int reads as true, which matches the stub writing 1 or 0.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void zze(IObjectWrapper wrapper) {
        Parcel data = L();
        zc_2.e(data, wrapper);
        Q1(2, data);
    }
}
