package callbacks;

import errors.VpnException;

/**
 * Told when an operation that returns nothing fails.
 */
public interface CompletableCallback {

    /**
     * Only failure is reported. Success has no method here.
     */
    void error(VpnException error);
}
