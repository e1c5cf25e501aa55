/*
 * Continuation that ignores the incoming task, calls the controller's e with
 * CONNECTING_CREDENTIALS and false, and returns null.
 */
package app.vpn;

import bolts.Task;
import bolts.Continuation;

public final class SetConnectingCredentialsTask implements Continuation {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;

    public SetConnectingCredentialsTask(com.anchorfree.vpnsdk.vpnservice.h_2 serviceController) {
        this.service = serviceController;
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        this.service.e(g1_2.CONNECTING_CREDENTIALS, false);
        return null;
    }
}
