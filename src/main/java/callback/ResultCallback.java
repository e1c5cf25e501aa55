package callback;

import errors.VpnException;

/**
 * success takes any object, so the receiver casts the result itself.
 */
public interface ResultCallback {

    void success(Object result);

    void failure(VpnException error);
}
