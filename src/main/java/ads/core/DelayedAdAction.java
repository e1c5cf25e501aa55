package ads.core;

/**
 * A delayed ad action.
 */
public class DelayedAdAction {
    /**
     * Does nothing unless a subclass overrides it with the delayed work.
     */
    public void perform() {
    }
}
