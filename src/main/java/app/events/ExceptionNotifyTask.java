/*
 * Delivers one error to every listener of a VpnStateDispatcher. The dispatcher creates it in
 * onError and runs it on the dispatcher's executor.
 */
package app.events;

import java.util.Iterator;
import java.util.concurrent.Callable;

import errors.ErrorWrapper;

public final class ExceptionNotifyTask implements Callable {
    public final VpnStateDispatcher dispatcher;
    public final ErrorWrapper error;

    public ExceptionNotifyTask(VpnStateDispatcher dispatcher, ErrorWrapper errorWrapper) {
        this.dispatcher = dispatcher;
        this.error = errorWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VpnStateDispatcher dispatcher = this.dispatcher;
        ErrorWrapper errorWrapper = this.error;
        // The listener list is read when the task runs, not when it was created. Listeners are
        // called in list order.
        Iterator it = dispatcher.listeners.iterator();
        while (it.hasNext()) {
            ((callbacks.VpnStateListener) it.next()).onError(errorWrapper);
        }
        return null;
    }
}
