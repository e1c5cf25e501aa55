package ads.nativeformat;

import android.os.IBinder;

/**
 * An unconfirmed-click listener in another process.
 */
public class UnconfirmedClickListenerProxy implements UnconfirmedClickListener {
    private final IBinder remote;

    public UnconfirmedClickListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder, so writing this proxy to a parcel passes the original object
        // on.
        return remote;
    }
}
