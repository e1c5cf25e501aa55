package app.session;

import java.util.concurrent.Callable;

import callback.ResultCallback;
import model.Payload;

/**
 * When called, hands the payload to the callback's success. Always returns null.
 */
public final class PayloadDelivery implements Callable<Object> {
    public final ResultCallback delegate;
    public final Payload payload;

    public PayloadDelivery(ResultCallback delegate, Payload payload) {
        this.delegate = delegate;
        this.payload = payload;
    }

    @Override
    public Object call() {
        delegate.success(payload);
        return null;
    }
}
