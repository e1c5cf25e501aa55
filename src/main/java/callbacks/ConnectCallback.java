package callbacks;

import errors.ErrorWrapper;

public interface ConnectCallback<T> {

    /**
     * app.session.ResultCallback calls exactly one of these for each finished task.
     */
    void onSuccess(Object result);

    void onError(ErrorWrapper error);
}
