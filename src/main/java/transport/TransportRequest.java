/*
 * Mutable holder for the data of one connect attempt, built by PrepareRequestTask and passed by
 * ConnectTask to ConnectErrorHandler. TransportCallbacks reads its parent caid, server protocol,
 * session state and entry for tracking and error reports. The server protocol holds the chosen
 * descriptor's name.
 */
package transport;

import android.os.Bundle;

import connection.Session;
import app.session.SessionState;
import vpn.Transport;

public final class TransportRequest {

    public Bundle extras;
    public String transportId;
    public Session session;
    public String serverProtocol;
    public String parentCaid;
    public Transport transport;
    public SessionState sessionState;
    public TransportEntry connection;

    public TransportRequest(Transport transport, String transportId, Session session, String parentCaid, String serverProtocol, SessionState sessionState, Bundle extras, TransportEntry connection) {
        this.transport = transport;
        this.transportId = transportId;
        this.session = session;
        this.parentCaid = parentCaid;
        this.serverProtocol = serverProtocol;
        this.sessionState = sessionState;
        this.extras = extras;
        this.connection = connection;
    }
}
