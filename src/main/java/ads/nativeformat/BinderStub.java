package ads.nativeformat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder stub of one interface: checks the caller's interface token, then dispatches.
 */
public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        // Lets queryLocalInterface hand this object straight to callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as
        // INTERFACE_TRANSACTION, and the base Binder answers those.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException if the caller wrote a different interface token, before any
        // argument is read.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }
}
