/*
 * Continuation that opens StartVPNServiceShadowActivity with the extra:stop flag set, logs a debug
 * line, and gives the enable value from construction as its result. The incoming task is not
 * inspected.
 */
package app.vpn;

import android.content.Context;
import android.content.Intent;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import bolts.TaskCompletionSource;
import bolts.Task;
import bolts.Continuation;

public final class RequestStopPermissionTask implements Continuation {
    public final boolean enable;
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;

    public RequestStopPermissionTask(com.anchorfree.vpnsdk.vpnservice.h_2 serviceController, boolean enable) {
        this.service = serviceController;
        this.enable = enable;
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        com.anchorfree.vpnsdk.vpnservice.h_2 serviceController = this.service;
        boolean enable = this.enable;
        Context context = (Context) serviceController.M.o;
        TaskCompletionSource resultListener = StartVPNServiceShadowActivity.n;
        // FLAG_ACTIVITY_NEW_TASK is added because Android requires it when starting an activity
        // from a context that is not an Activity, and the context here is a plain Context.
        context.startActivity(new Intent(context, StartVPNServiceShadowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extra:stop", true));
        serviceController.n.debug(null, "Stop permission dialog");
        // The boolean is autoboxed and becomes the result that the next continuation receives.
        return enable;
    }
}
