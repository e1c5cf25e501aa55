package app.vpn;

import callbacks.VpnCallListener;

/**
 * Passes the service's VPN calls on to a listener.
 */
public final class VpnCallForwarder {
    public final VpnCallListener listener;

    public VpnCallForwarder(VpnCallListener listener) {
        // Stores the listener as given. Null is not rejected.
        this.listener = listener;
    }
}
