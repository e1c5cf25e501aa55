/*
 * Forwards one parcelable from a VpnCallDispatcher to each of that dispatcher's call listeners, in
 * list order, when the dispatcher's executor runs it.
 */
package app.events;

import android.os.Parcelable;

import java.util.concurrent.Callable;

public final class VpnCallTask implements Callable {
    public final VpnCallDispatcher dispatcher;
    public final Parcelable parcelable;

    public VpnCallTask(VpnCallDispatcher dispatcher, Parcelable parcelable) {
        this.dispatcher = dispatcher;
        this.parcelable = parcelable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VpnCallDispatcher dispatcher = this.dispatcher;
        Parcelable parcelable = this.parcelable;
        // The listener list is read when the task runs, so it includes registrations made after
        // the event was queued.
        for (callbacks.VpnCallListener vpnCallListener : dispatcher.listeners) {
            vpnCallListener.onVpnCall(parcelable);
        }
        return null;
    }
}
