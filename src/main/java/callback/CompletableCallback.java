package callback;

import errors.VpnException;

/**
 * complete reports success and error reports its cause. Neither carries a value.
 */
public interface CompletableCallback {

    void complete();

    void error(VpnException error);
}
