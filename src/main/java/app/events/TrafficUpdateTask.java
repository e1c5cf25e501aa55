/*
 * Carries one tx/rx pair from a TrafficUpdateDispatcher. When the executor runs it, it delivers
 * the pair to each of that dispatcher's listeners and returns null.
 */
package app.events;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class TrafficUpdateTask implements Callable {
    public final TrafficUpdateDispatcher dispatcher;
    public final long rxBytes;
    public final long txBytes;

    /**
     * The parameter order is tx then rx, matching onTrafficUpdate. Swapping the arguments would
     * exchange the two counters without any error.
     */
    public TrafficUpdateTask(TrafficUpdateDispatcher dispatcher, long txBytes, long rxBytes) {
        this.dispatcher = dispatcher;
        this.txBytes = txBytes;
        this.rxBytes = rxBytes;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TrafficUpdateDispatcher dispatcher = this.dispatcher;
        long txBytes = this.txBytes;
        long rxBytes = this.rxBytes;
        // The shared list is read at run time, so listeners added after the update was queued
        // still receive it.
        Iterator it = dispatcher.listeners.iterator();
        while (it.hasNext()) {
            callbacks.TrafficListener trafficListener = (callbacks.TrafficListener) it.next();
            try {
                trafficListener.onTrafficUpdate(txBytes, rxBytes);
            } catch (Throwable ignored) {
                // a failing listener must not keep the others from being notified
            }
        }
        return null;
    }
}
