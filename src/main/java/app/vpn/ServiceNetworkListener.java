/*
 * Network change listener for the VPN service. Each change is queued on the static executor
 * AFVpnService.J as a kind-0 ServiceTask, which does the state check and the reaction when that
 * executor runs it.
 */
package app.vpn;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import network.state.NetworkChangeListener;
import network.state.NetworkInfoExtended;

public final class ServiceNetworkListener implements NetworkChangeListener {
    public final AFVpnService service;

    public ServiceNetworkListener(AFVpnService aFVpnService) {
        this.service = aFVpnService;
    }

    @Override // network.state.NetworkChangeListener
    public final void onNetworkChange(NetworkInfoExtended networkInfoExtended) {
        AFVpnService aFVpnService = this.service;
        ScheduledExecutorService scheduledExecutorService = AFVpnService.J;
        // A null service fails here, before anything is queued.
        Objects.requireNonNull(aFVpnService);
        AFVpnService.J.execute(new ServiceTask(aFVpnService, networkInfoExtended, 0));
    }
}
