package callback;

import errors.VpnException;

/**
 * Told of an SDK call's error or its events.
 */
public interface Callback {

    /**
     * onResult carries only an error. Values come through onEvent as plain objects.
     */
    void onResult(VpnException error);

    void onEvent(Object value);
}
