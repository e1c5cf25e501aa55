package app.session;

import android.os.Bundle;

import com.anchorfree.sdk.ConnectionManager;
import com.anchorfree.sdk.SessionConfig;

import bolts.Continuation;
import bolts.Task;

/**
 * Once the VPN is ready, starts it with the session's extras.
 */
public final class ConnectContinuation implements Continuation<Object, Task<Object>> {
    public final ConnectionManager manager;
    public final SessionConfig sessionConfig;
    public final Bundle bundle;

    public ConnectContinuation(ConnectionManager manager, SessionConfig sessionConfig, Bundle bundle) {
        this.manager = manager;
        this.sessionConfig = sessionConfig;
        this.bundle = bundle;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        // A failed preparation passes its error on unchanged, so the VPN is never started after a
        // fault.
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        return manager.vpnManager.start(bundle);
    }
}
