package ads;

/**
 * Called once when an ad gate has finished (an ad shown and closed, or none to show), so the caller
 * can move on.
 */
public interface AdCallback {
    /**
     * Takes no arguments: the caller is not told whether an ad was shown.
     */
    void onComplete();
}
