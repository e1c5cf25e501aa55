/*
 * Continuation that stops the controller's current transport. It then passes the enable flag on as
 * an already completed Task, so the chain continues with that boolean.
 */
package app.vpn;

import java.util.Objects;

import bolts.Task;
import bolts.Continuation;

public final class SetTransportTask implements Continuation {
    public final boolean enable;
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;

    public SetTransportTask(com.anchorfree.vpnsdk.vpnservice.h_2 serviceController, boolean enable) {
        this.service = serviceController;
        this.enable = enable;
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        com.anchorfree.vpnsdk.vpnservice.h_2 serviceController = this.service;
        boolean enable = this.enable;
        Transport transport = serviceController.D;
        // A missing transport throws NullPointerException here instead of the stop being skipped.
        Objects.requireNonNull(transport, (String) null);
        transport.stopVpn();
        return Task.forResult(Boolean.valueOf(enable));
    }
}
