/*
 * Continuation that runs once connect has produced a TransportRequest. It rethrows a fault from
 * that step, then starts a ConfigFetcher through Task.call with sdkConfig.b. The fetched list goes
 * to ValidateTask on TransportService's shared executor, and the chain ends in
 * ConnectErrorHandler, which holds the request. Any throwable, checked or not, leaves then
 * unchanged through sneakyThrow.
 */
package transport;

import com.anchorfree.sdk.i0_2;

import java.util.Objects;

import app.session.ConfigFetcher;
import app.session.ConnectErrorHandler;
import app.session.SessionState;
import bolts.Task;
import bolts.Continuation;

public final class ConnectTask implements Continuation {
    public final TransportService owner;
    public final String transportId;
    public final boolean reconnect;
    public final SessionState sessionState;

    public ConnectTask(TransportService owner, String transportId, boolean reconnect, SessionState sessionState) {
        this.owner = owner;
        this.transportId = transportId;
        this.reconnect = reconnect;
        this.sessionState = sessionState;
    }

    @Override
    public final Object then(Task task) {
        try {
            TransportService service = this.owner;
            String id = this.transportId;
            boolean isReconnect = this.reconnect;
            SessionState state = this.sessionState;
            Objects.requireNonNull(service);
            // The error from connect is rethrown unchanged, so the config fetch and validation do
            // not run after a failed load.
            if (task.isFaulted()) {
                throw task.getError();
            }
            TransportRequest transportRequest = (TransportRequest) task.getResult();
            // A null request fails here with NullPointerException before any config fetch starts.
            Objects.requireNonNull(transportRequest, (String) null);
            i0_2 sdkConfig = service.config;
            Objects.requireNonNull(sdkConfig);
            return Task.call(new ConfigFetcher(sdkConfig, 1), sdkConfig.b, null)
                    .continueWith(new ValidateTask(service, id, isReconnect, state), TransportService.executor, null)
                    .continueWithTask(new ConnectErrorHandler(service, transportRequest, 2));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
