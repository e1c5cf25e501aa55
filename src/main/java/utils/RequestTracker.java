package utils;

import errors.VpnException;

/**
 * Keeps account of the requests in flight: each gets an id when it starts and ends as finished or
 * failed.
 */
public interface RequestTracker {

    String startRequest();

    /**
     * Takes the id that startRequest returned for this request.
     */
    void finishRequest(String id);

    void failRequest(String id, VpnException error);
}
