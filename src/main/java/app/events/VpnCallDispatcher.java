/*
 * Receives parcelable VPN call events through TypedListener. It logs each one and queues a
 * VpnCallTask on the executor to hand it to the registered call listeners.
 */
package app.events;

import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger;

import bolts.Task;

public final class VpnCallDispatcher extends callbacks.TypedListener<Parcelable> {
    public final Executor executor;
    public final List<callbacks.VpnCallListener> listeners;
    public final Logger logger;

    public VpnCallDispatcher(List<callbacks.VpnCallListener> list, Logger logger, Executor executor) {
        // The superclass is given Parcelable.class, the same type that onEvent accepts.
        super(Parcelable.class);
        this.listeners = list;
        this.logger = logger;
        this.executor = executor;
    }

    @Override // callbacks.TypedListener
    public final void onEvent(Parcelable parcelable) {
        // toString is called on the event directly, so a null event throws here before anything is
        // queued.
        this.logger.debug(null, "onVpnCall %s", parcelable.toString());
        Task.call(new VpnCallTask(this, parcelable), this.executor);
    }
}
