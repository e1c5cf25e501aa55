package app.session;

import app.vpn.g1_2;

/**
 * A VPN state change, as the statistics record it.
 */
public final class VpnStateEvent {
    public final g1_2 state;

    /**
     * Holds the state as given. Null is not rejected.
     */
    public VpnStateEvent(g1_2 state) {
        this.state = state;
    }
}
