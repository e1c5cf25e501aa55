package app.session;

import java.util.concurrent.Callable;

import callback.ResultCallback;
import errors.VpnException;

/**
 * When called, hands the error to the callback's failure. Always returns null.
 */
public final class ErrorDelivery implements Callable<Object> {
    public final ResultCallback delegate;
    public final VpnException error;

    public ErrorDelivery(ResultCallback delegate, VpnException error) {
        this.delegate = delegate;
        this.error = error;
    }

    @Override
    public Object call() {
        delegate.failure(error);
        return null;
    }
}
