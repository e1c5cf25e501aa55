package app.vpn;

import tasks.Task;
import tasks.TaskFunction;

public final class SetConnectingCredentialsTask implements TaskFunction {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;

    public SetConnectingCredentialsTask(com.anchorfree.vpnsdk.vpnservice.h_2 serviceController) {
        this.service = serviceController;
    }

    /**
     * The previous task is not read. This step only calls e with CONNECTING_CREDENTIALS and
     * returns null.
     */
    @Override // tasks.TaskFunction
    public final Object then(Task task) {
        this.service.e(VpnState.CONNECTING_CREDENTIALS, false);
        return null;
    }
}
