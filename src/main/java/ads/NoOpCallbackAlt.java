package ads;

/**
 * Second callback that does nothing when notified.
 */
public final class NoOpCallbackAlt implements AdCallback {
    @Override
    public void onComplete() {
    }
}
