package core;

import errors.RequestException;

/**
 * Tries the next address after a failure to reach one; an answer from the server is final.
 */
public final class DefaultRetryPolicy {

    public static final DefaultRetryPolicy INSTANCE = new DefaultRetryPolicy();

    public boolean shouldRetry(Exception error) {
        // Any other exception means retry. A null error also returns true.
        return !(error instanceof RequestException);
    }
}
