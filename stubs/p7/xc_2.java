// Stand-in for a Google Mobile Ads internal class (a binder proxy base: L starts a call, b0 makes it and returns the reply, Q1 makes it without one), under the obfuscated name the ad SDK code calls.
package p7;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class xc_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public xc_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel L() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel b0(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public void Q1(int code, Parcel data) {
        b0(code, data).recycle();
    }
}
