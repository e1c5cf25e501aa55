/*
 * Continuation with two modes selected by kind. Mode 0 starts a VPN session from a
 * ConnectionManager and a SessionConfig, and every other mode turns a finished task into a
 * CompletableCallback outcome. What first and second hold depends on kind, and each branch casts
 * them to match.
 */
package app.session;

import bolts.Continuation;
import bolts.Task;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.ConnectionManager;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.VpnManager;

import callback.CompletableCallback;
import errors.VpnException;

public final class ConnectTask implements Continuation {

    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * For kind 0, first must be a ConnectionManager and second a SessionConfig; for other kinds
     * only second is read, as a CompletableCallback or null.
     */
    public ConnectTask(final Object first, final Object second, final int code) {
        this.kind = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object then(final Task task) {
        // kind 0 starts the VPN; any other kind reports the finished task to the callback
        switch (this.kind) {
            case 0: {
                final ConnectionManager manager = (ConnectionManager) this.first;
                final SessionConfig sessionConfig = (SessionConfig) this.second;
                // The extras bundle is built before the start call so that ConnectContinuation
                // receives it along with the manager and config; the incoming task is not read in
                // this mode.
                final Bundle bundle = manager.extrasBuilder.build(sessionConfig, null, manager.clientInfo, false);
                final VpnManager vpnManager = manager.vpnManager;
                final ClientInfo clientInfo = manager.clientInfo;
                // StartVpnCall runs on the VpnManager's executor with no cancellation token, and
                // the chained task that is returned is the one the outer chain waits on.
                return Task.call(new StartVpnCall(vpnManager, sessionConfig, clientInfo), vpnManager.executor, null)
                        .continueWithTask(new ConnectContinuation(manager, sessionConfig, bundle));
            }
            default: {
                final CompletableCallback callback = (CompletableCallback) this.second;
                final VpnException error;
                // A fault is checked before cancellation; a null callback swallows every outcome,
                // and a task that neither faulted nor was cancelled completes the callback.
                if (task.isFaulted()) {
                    if (callback == null) {
                        return null;
                    }
                    error = VpnException.cast(task.getError());
                } else {
                    if (!task.isCancelled()) {
                        if (callback != null) {
                            callback.complete();
                        }
                        return null;
                    }
                    if (callback == null) {
                        return null;
                    }
                    error = VpnException.vpnConnectCanceled();
                }
                callback.error(error);
                return null;
            }
        }
    }
}
