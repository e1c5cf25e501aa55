package callback;

/**
 * A callback with nothing to pass.
 */
public abstract class BaseCallback {

    /**
     * Called with no result or error. Subclasses carry any state they need.
     */
    public abstract void onCallback();
}
