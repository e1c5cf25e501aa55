package client;

import android.os.IBinder;

public final class VideoCallbackFactory {

    /** The same-process callback behind the binder, or null. */
    public static VideoCallback fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Only a local object of this descriptor counts. Any other object yields null.
        Object local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof VideoCallback ? (VideoCallback) local : null;
    }
}
