/*
 * Continuation that refreshes the VpnManager only when the previous task produced a ClientInfo
 * whose carrier id equals the one this task was built with.
 */
package app.session;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.VpnManager;

public final class CarrierCheckTask implements Continuation {

    public final ClientInfo clientInfo;
    public final VpnManager vpnManager;

    public CarrierCheckTask(final ClientInfo clientInfo,
                            final VpnManager vpnManager) {
        this.clientInfo = clientInfo;
        this.vpnManager = vpnManager;
    }

    @Override
    public final Object then(final Task task) {
        final ClientInfo currentClientInfo = (ClientInfo) task.getResult();
        if (currentClientInfo != null) {
            final boolean carriersAreEquals =
                    clientInfo.getCarrierId()
                            .equals(currentClientInfo.getCarrierId());
            if (carriersAreEquals) {
                return vpnManager.refresh();
            }
        }
        // A null result or a different carrier yields an already-completed null task, so a
        // continueWithTask chain always receives a Task rather than null.
        return Task.forResult(null);
    }
}
