package app.session;

import bolts.Continuation;
import bolts.Task;
import callbacks.ConnectCallback;
import errors.ErrorWrapper;

/**
 * Hands the end of a connect to its callback.
 */
public final class ResultCallback implements Continuation<Object, Void> {
    public final ConnectCallback<?> callback;
    public final int kind;

    public ResultCallback(ConnectCallback<?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Void then(Task<Object> task) {
        // Exactly one of onError and onSuccess is called. A cancelled task is not faulted, so it
        // reaches onSuccess with a null result.
        if (task.isFaulted()) {
            callback.onError(ErrorWrapper.cast(task.getError()));
        } else {
            callback.onSuccess(task.getResult());
        }
        return null;
    }
}
