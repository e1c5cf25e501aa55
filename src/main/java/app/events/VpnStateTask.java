/*
 * Delivers one VPN state value to each listener of a VpnStateDispatcher when the dispatcher's
 * executor runs it, and returns null.
 */
package app.events;

import java.util.concurrent.Callable;

import app.vpn.g1_2;

public final class VpnStateTask implements Callable {
    public final VpnStateDispatcher dispatcher;
    public final g1_2 state;

    public VpnStateTask(VpnStateDispatcher dispatcher, g1_2 vpnState) {
        this.dispatcher = dispatcher;
        this.state = vpnState;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VpnStateDispatcher dispatcher = this.dispatcher;
        g1_2 vpnState = this.state;
        // The listener list is read at run time, so it reflects registrations made after the
        // change was queued.
        for (callbacks.VpnStateListener vpnStateListener : dispatcher.listeners) {
            vpnStateListener.onVpnStateChanged(vpnState);
        }
        return null;
    }
}
