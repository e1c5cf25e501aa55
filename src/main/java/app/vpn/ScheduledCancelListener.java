/*
 * Transport callback that settles a connection task. error fails the task and complete gives it a
 * null result. Each first cancels the pending timeout future if one was scheduled. Traffic and VPN
 * call notifications have empty bodies.
 */
package app.vpn;

import android.os.Parcelable;

import errors.VpnException;

import java.util.concurrent.ScheduledFuture;

import bolts.TaskCompletionSource;

public final class ScheduledCancelListener implements TransportCallback {
    public final TaskCompletionSource callback;
    public final ScheduledFuture timeoutFuture;

    public ScheduledCancelListener(ScheduledFuture<?> scheduledFuture, TaskCompletionSource resultListener) {
        this.timeoutFuture = scheduledFuture;
        this.callback = resultListener;
    }

    @Override // app.vpn.TransportCallback
    public final void error(VpnException vpnException) {
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            // cancel(false) stops a timer that has not fired yet without interrupting one that is
            // already running. A null future means no timeout was requested.
            scheduledFuture.cancel(false);
        }
        // trySetError leaves the task unchanged if a timeout, cancellation or earlier callback
        // already settled it.
        this.callback.trySetError(vpnException);
    }

    @Override // app.vpn.TransportCallback
    public final void complete() {
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
        }
        // trySetResult likewise has no effect on a task that is already settled.
        this.callback.trySetResult(null);
    }

    @Override // app.vpn.TransportCallback
    public final void onTrafficUpdate(long txBytes, long rxBytes) {
    }

    @Override // app.vpn.TransportCallback
    public final void onVpnCall(Parcelable parcelable) {
    }
}
