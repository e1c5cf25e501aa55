/*
 * Acts as one VpnStateListener that passes VPN state changes and errors on to a list of listeners.
 * Each event is first recorded through vpnStats as an event object, on the caller's thread. A task
 * is then queued on the executor to notify the listeners, so recording always comes before
 * delivery is scheduled.
 */
package app.events;

import com.anchorfree.sdk.m_2;

import java.util.List;
import java.util.concurrent.Executor;

import errors.ErrorWrapper;

import app.session.NetworkStateEvent;
import app.session.VpnStateEvent;

import logging.Logger;

import app.vpn.g1_2;

import bolts.Task;

public final class VpnStateDispatcher implements callbacks.VpnStateListener {
    public final List<callbacks.VpnStateListener> listeners;
    public final Executor executor;
    public final Logger logger;
    public final m_2 vpnStats;

    public VpnStateDispatcher(List<callbacks.VpnStateListener> listeners, m_2 vpnStats, Logger logger, Executor executor) {
        this.listeners = listeners;
        this.vpnStats = vpnStats;
        this.logger = logger;
        this.executor = executor;
    }

    @Override // callbacks.VpnStateListener
    public final void onError(ErrorWrapper errorWrapper) {
        // The error is wrapped in a NetworkStateEvent and recorded before notification is queued.
        this.vpnStats.a(new NetworkStateEvent(errorWrapper));
        Task.call(new ExceptionNotifyTask(this, errorWrapper), this.executor);
    }

    @Override // callbacks.VpnStateListener
    public final void onVpnStateChanged(g1_2 vpnState) {
        // Any throwable from logging, recording or queuing is logged here and does not reach the
        // code that reported the state change.
        try {
            this.logger.debug(null, "Vpn state changed to %s", vpnState);
            this.vpnStats.a(new VpnStateEvent(vpnState));
            Task.call(new VpnStateTask(this, vpnState), this.executor);
        } catch (Throwable th) {
            this.logger.error(th);
        }
    }
}
