package callbacks;

/**
 * A callback holder, told apart by kind.
 */
public class CallbackWrapper {
    public final Object target;
    public final int kind;

    /**
     * Target and kind are stored as given. The wrapper does not check that they match.
     */
    public CallbackWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
