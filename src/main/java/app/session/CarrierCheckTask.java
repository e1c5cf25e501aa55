package app.session;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.VpnManager;

public final class CarrierCheckTask implements d3.i_2 {

    public final ClientInfo clientInfo;
    public final VpnManager vpnManager;

    public CarrierCheckTask(final ClientInfo clientInfo,
                            final VpnManager vpnManager) {
        this.clientInfo = clientInfo;
        this.vpnManager = vpnManager;
    }

    @Override
    public final Object a(final d3.k_2 task) {
        final ClientInfo currentClientInfo = (ClientInfo) task.m();
        // Refreshes only when the current client has the same carrier; a null or different carrier
        // yields a completed task with a null result.
        if (currentClientInfo != null) {
            final boolean carriersAreEquals =
                    clientInfo.getCarrierId()
                            .equals(currentClientInfo.getCarrierId());
            if (carriersAreEquals) {
                return vpnManager.refresh();
            }
        }
        return d3.k_2.k(null);
    }
}
