package app.session;

import errors.ErrorWrapper;

/**
 * A VPN error, as the statistics record it.
 */
public final class NetworkStateEvent {
    public final ErrorWrapper error;

    /**
     * Holds the wrapped error as given. Null is not rejected.
     */
    public NetworkStateEvent(ErrorWrapper error) {
        this.error = error;
    }
}
