/*
 * Runs after ConnectTask's config fetch. For each patcher config in the fetched list, it creates
 * an instance through PatcherRegistry and validates the connect with the transport id, reconnect
 * flag and session state. A failing validation faults this step, and ConnectErrorHandler runs next
 * in the chain.
 */
package transport;

import java.util.List;
import java.util.Objects;

import patching.PatcherConfig;
import patching.PatcherRegistry;
import app.session.CredentialsValidator;
import app.session.SessionState;
import bolts.Task;
import bolts.Continuation;

public final class ValidateTask implements Continuation {
    public final TransportService owner;
    public final String transportId;
    public final boolean reconnect;
    public final SessionState sessionState;

    public ValidateTask(TransportService owner, String transportId, boolean reconnect, SessionState sessionState) {
        this.owner = owner;
        this.transportId = transportId;
        this.reconnect = reconnect;
        this.sessionState = sessionState;
    }

    @Override
    public final Object then(Task task) {
        TransportService service = this.owner;
        String id = this.transportId;
        boolean isReconnect = this.reconnect;
        SessionState state = this.sessionState;
        Objects.requireNonNull(service);
        List list = (List) task.getResult();
        // A null list skips validation; the step's result is always null.
        if (list != null) {
            for (PatcherConfig patcherConfig : (List<PatcherConfig>) list) {
                // Each created patcher must be a CredentialsValidator, or the cast throws
                // ClassCastException and faults this step.
                Objects.requireNonNull(service.contextHolder);
                ((CredentialsValidator) PatcherRegistry.INSTANCE.create(patcherConfig)).validate(id, isReconnect, state);
            }
        }
        return null;
    }
}
