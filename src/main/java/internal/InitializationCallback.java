package internal;

import android.os.RemoteException;

public interface InitializationCallback {

    /**
     * Declared to throw RemoteException, which callers must handle.
     */
    void onStatus(Object status) throws RemoteException;
}
