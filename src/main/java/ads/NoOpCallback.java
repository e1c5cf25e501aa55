package ads;

/**
 * Callback that does nothing when notified.
 */
public final class NoOpCallback implements AdCallback {
    @Override
    public void onComplete() {
    }
}
