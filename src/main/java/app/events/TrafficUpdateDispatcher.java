/*
 * Receives traffic counters and passes them on to a list of traffic listeners. Each update is
 * logged at debug level and then queued on the executor as a TrafficUpdateTask, which does the
 * delivery.
 */
package app.events;

import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger;

import bolts.Task;

public final class TrafficUpdateDispatcher implements callbacks.TrafficListener {
    public final Executor executor;
    public final List<callbacks.TrafficListener> listeners;
    public final Logger logger;

    public TrafficUpdateDispatcher(List<callbacks.TrafficListener> list, Logger logger, Executor executor) {
        this.listeners = list;
        this.logger = logger;
        this.executor = executor;
    }

    @Override // callbacks.TrafficListener
    public final void onTrafficUpdate(long txBytes, long rxBytes) {
        this.logger.debug(null, "onTrafficUpdate tx: %d rx: %d", Long.valueOf(txBytes), Long.valueOf(rxBytes));
        // Delivery happens on the executor, so whether any listener has run by the time this
        // returns depends on that executor.
        Task.call(new TrafficUpdateTask(this, txBytes, rxBytes), this.executor);
    }
}
