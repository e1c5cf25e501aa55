// Stand-in for a Google Mobile Ads internal class (a binder stub base: j4 handles each call of its interface), under the obfuscated name the ad SDK code calls.
package p7;

import android.os.Parcel;
import android.os.RemoteException;

import ads.nativeformat.BinderStub;

public abstract class yc_2 extends BinderStub {

    public yc_2(String descriptor) {
        super(descriptor);
    }

    public abstract boolean j4(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return j4(code, data, reply);
    }
}
