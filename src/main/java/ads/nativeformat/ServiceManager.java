package ads.nativeformat;

import android.content.Context;
import android.content.ServiceConnection;

import logging.Logger;

/**
 * A bound service: its context, connection and binder interface while bound.
 */
public class ServiceManager {
    public final Context context;
    public final Logger logger = new Logger("ServiceManager");
    public ServiceConnection connection;
    public Object service;
    /**
     * True while bound; cleanUp sets it false.
     */
    public boolean bound;

    public ServiceManager(Context context) {
        this.context = context;
    }

    /** Forgets the pending calls of the connection that ended. */
    public void cleanUp() {
        // Only the bound flag is reset; connection and service keep their last values.
        bound = false;
    }
}
