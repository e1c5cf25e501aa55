package app.vpn;

import bolts.TaskCompletionSource;
import errors.VpnException;

/**
 * Fails a pending connect that took longer than its timeout.
 */
public final class ConnectTimeoutTask implements Runnable {
    public final TaskCompletionSource source;
    public final int timeout;

    public ConnectTimeoutTask(TaskCompletionSource source, int timeout) {
        this.source = source;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        // trySetError leaves an already finished connect untouched, so a late timeout has no
        // effect. The timeout is in milliseconds.
        source.trySetError(new VpnException("Connection timed out after " + timeout + " ms"));
    }
}
