package client;

/**
 * Told of each failure as a FailureInfo.
 */
public interface FailureListener {

    void notifyFailure(FailureInfo failure);
}
