/*
 * Completion callback for a reconnect. Errors go to the service controller's n. On completion, it
 * runs the supplied runnable. When reconnect is set, it then reads the k flag of the controller's
 * K and, if that flag is false, calls j with a "Reconnection cancelled" error.
 */
package app.vpn;

import callbacks.CompletionListener;

import errors.ErrorWrapper;

import java.util.Objects;

public final class ReconnectCompletion implements CompletionListener {
    public final com.anchorfree.vpnsdk.vpnservice.h_2 service;
    public final Runnable onComplete;
    public final boolean reconnect;

    public ReconnectCompletion(com.anchorfree.vpnsdk.vpnservice.h_2 serviceController, Runnable runnable, boolean reconnect) {
        this.service = serviceController;
        this.onComplete = runnable;
        this.reconnect = reconnect;
    }

    @Override // callbacks.CompletionListener
    public final void error(ErrorWrapper errorWrapper) {
        this.service.n.error(errorWrapper);
    }

    @Override // callbacks.CompletionListener
    public final void complete() {
        Runnable runnable = this.onComplete;
        // With no runnable, completion does nothing at all, and the reconnect check below is
        // skipped as well.
        if (runnable == null) {
            return;
        }
        runnable.run();
        // The runnable always runs before this check, so its effects are already in place when the
        // flag is read.
        if (this.reconnect) {
            com.anchorfree.vpnsdk.reconnect.a_2 reconnectState = this.service.K;
            // A null K throws NullPointerException only on this reconnect path.
            Objects.requireNonNull(reconnectState, (String) null);
            if (reconnectState.k) {
                return;
            }
            com.anchorfree.vpnsdk.vpnservice.h_2 serviceController = this.service;
            serviceController.j("a_error", CompletionListener.DEFAULT_REASON, ErrorWrapper.withMessage("Reconnection cancelled"), false);
        }
    }
}
