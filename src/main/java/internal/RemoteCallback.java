package internal;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import util.ErrorParcel;

public interface RemoteCallback {

    /**
     * Both methods may throw RemoteException, which the caller has to handle.
     */
    void onResult(ParcelFileDescriptor result) throws RemoteException;

    void onError(ErrorParcel error) throws RemoteException;
}
