/*
 * Bridges Callback results onto a ResultCallback: each error or payload is wrapped in a delivery
 * object and run with Task.call on UnifiedSdk.EXECUTOR, instead of calling the delegate on the
 * reporting thread.
 */
package app.session;

import bolts.Task;

import com.anchorfree.sdk.UnifiedSdk;

import callback.Callback;
import callback.ResultCallback;
import errors.VpnException;
import model.Payload;

public final class AsyncCallbackAdapter implements Callback {

    public final ResultCallback delegate;

    public AsyncCallbackAdapter(final ResultCallback delegate) {this.delegate = delegate;}

    @Override
    public final void onResult(final VpnException error) {
        final ResultCallback delegate = AsyncCallbackAdapter.this.delegate;
        Task.call(new ErrorDelivery(delegate, error), UnifiedSdk.EXECUTOR);
    }

    @Override
    public final void onEvent(final Object value) {
        // A value that is not a Payload throws ClassCastException here, before any delivery is
        // scheduled.
        final Payload payload = (Payload) value;
        final ResultCallback delegate = AsyncCallbackAdapter.this.delegate;
        Task.call(new PayloadDelivery(delegate, payload), UnifiedSdk.EXECUTOR);
    }
}
