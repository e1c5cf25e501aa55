package app.session;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

/**
 * A session as the service holds it: its config, client, and whether it reconnects or resumes.
 */
public final class SessionState {
    private final SessionConfig sessionConfig;
    private final ClientInfo clientInfo;
    private final boolean reconnect;
    private final boolean resume;

    /**
     * Reconnect and resume are independent flags, and both may be true. All fields are final, so a
     * state never changes once built.
     */
    public SessionState(SessionConfig sessionConfig, ClientInfo clientInfo, boolean reconnect, boolean resume) {
        this.sessionConfig = sessionConfig;
        this.clientInfo = clientInfo;
        this.reconnect = reconnect;
        this.resume = resume;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public boolean isResume() {
        return resume;
    }
}
