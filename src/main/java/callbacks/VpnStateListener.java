package callbacks;

import app.vpn.g1_2;
import errors.ErrorWrapper;

/**
 * State changes and errors come through separate calls.
 */
public interface VpnStateListener {

    void onVpnStateChanged(g1_2 state);

    void onError(ErrorWrapper error);
}
