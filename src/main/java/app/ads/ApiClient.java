package app.ads;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A connection to a remote API: connected, resuming after a suspension, or neither.
 */
public class ApiClient {

    public final Lock lock = new ReentrantLock();
    public boolean connected;
    public boolean resuming;

    public boolean isConnected() {
        return connected;
    }

    public boolean isResuming() {
        return resuming;
    }

    /** Ends the suspension: connected again. */
    public void resume() {
        resuming = false;
        connected = true;
    }

    /** Drops the connection and starts again. */
    public static void reconnect(ApiClient client) {
        // Both flags change under the lock, so a lock holder sees them change together.
        client.lock.lock();
        try {
            client.connected = false;
            // From here, isResuming is true and isConnected is false until resume runs.
            client.resuming = true;
        } finally {
            client.lock.unlock();
        }
    }
}
