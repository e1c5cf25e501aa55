/*
 * Runnable that packs one of two deferred actions into a single class. The constructor stores
 * target and argument as plain Objects. If the kind does not match their real types, a
 * ClassCastException is thrown only when the task runs.
 */
package app.vpn;

import android.os.Parcelable;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import errors.ErrorWrapper;

import network.state.NetworkInfoExtended;

public final class ServiceTask implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;

    public ServiceTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 handles a network change on the VPN service; any other kind forwards a parcelable
        switch (this.kind) {
            case 0:
                AFVpnService aFVpnService = (AFVpnService) this.target;
                NetworkInfoExtended networkInfoExtended = (NetworkInfoExtended) this.argument;
                aFVpnService.n.debug(null, "onNetworkChange network: %s, state: %s", networkInfoExtended, aFVpnService.w.a());
                // Nothing beyond the debug line happens unless w.a() returns CONNECTED. w.a() is
                // called again here, so the logged state and the tested state come from separate
                // reads.
                if (aFVpnService.w.a() != g1_2.CONNECTED) {
                    return;
                }
                aFVpnService.B.a(ErrorWrapper.fromReason("a_network"), null);
                return;
            default:
                VpnCallForwarder vpnCallForwarder = (VpnCallForwarder) this.target;
                // Any kind other than 0 takes this path, so the target must be a VpnCallForwarder
                // and the argument a Parcelable.
                vpnCallForwarder.listener.onVpnCall((Parcelable) this.argument);
                return;
        }
    }
}
