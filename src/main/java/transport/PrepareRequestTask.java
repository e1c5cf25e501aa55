package transport;

import android.os.Bundle;

import java.io.Serializable;

import connection.Session;
import app.session.SessionState;
import bolts.Task;
import bolts.Continuation;
import vpn.Transport;

/**
 * Builds the TransportRequest for one connect attempt from the loaded transport, session data and
 * descriptor. It also stores the remote config in the shared extras and marks reconnects in the
 * session config.
 */
public final class PrepareRequestTask implements Continuation {
    public final Bundle extras;
    public final SessionState sessionState;
    public final Transport transport;
    public final String transportId;
    public final Session session;
    public final String parentCaid;
    public final String serverProtocol;
    public final TransportEntry connection;

    public PrepareRequestTask(Bundle extras, SessionState sessionState, Transport transport, String transportId, Session session, String parentCaid, String serverProtocol, TransportEntry connection) {
        this.extras = extras;
        this.sessionState = sessionState;
        this.transport = transport;
        this.transportId = transportId;
        this.session = session;
        this.parentCaid = parentCaid;
        this.serverProtocol = serverProtocol;
        this.connection = connection;
    }

    @Override
    public final Object then(Task task) {
        TransportRequest transportRequest = new TransportRequest(this.transport, this.transportId, this.session, this.parentCaid, this.serverProtocol, this.sessionState, this.extras, this.connection);
        // The remote config (null when no loader was registered) goes into the same Bundle the
        // request holds, under "extra:remote:config"; the cast requires it to be Serializable or
        // null.
        this.extras.putSerializable("extra:remote:config", (Serializable) task.getResult());
        // Only reconnects, not resumes, get the reason "a_reconnect" before the request is
        // returned.
        if (this.sessionState.isReconnect()) {
            this.sessionState.getSessionConfig().updateReason("a_reconnect");
        }
        return transportRequest;
    }
}
