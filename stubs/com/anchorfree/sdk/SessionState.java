// Stand-in for the VPN SDK's session state with its snapshot.
package com.anchorfree.sdk;

public class SessionState {
    public final Snapshot snapshot;

    public SessionState(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public static final class Snapshot {
        public final String sessionId;

        public Snapshot(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
