package app.vpn;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

import bolts.TaskCompletionSource;

public final class PermissionPendingTask implements Callable {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PermissionPendingTask instance = new PermissionPendingTask();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // reads the activity's pending result; the value itself is not used
        TaskCompletionSource resultListener = StartVPNServiceShadowActivity.n;
        return null;
    }
}
