package calls;

import errors.VpnException;
import http.Request;

/**
 * The outcome of one partner API request.
 */
public interface ApiCallback<T> {

    /**
     * The request that produced the result comes along with it.
     */
    void onSuccess(Request request, T result);

    void onFailure(VpnException exception);
}
