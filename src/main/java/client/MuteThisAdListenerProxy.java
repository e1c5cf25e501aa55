package client;

import android.os.IBinder;

/**
 * A mute-this-ad listener in another process.
 */
public class MuteThisAdListenerProxy implements MuteThisAdListener {
    private final IBinder remote;

    public MuteThisAdListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Hands back the same binder it was built with.
        return remote;
    }
}
