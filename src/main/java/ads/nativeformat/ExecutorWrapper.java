package ads.nativeformat;

public class ExecutorWrapper {
    /**
     * Fixed at construction and never changed.
     */
    public final int kind;

    public ExecutorWrapper(int kind) {
        this.kind = kind;
    }
}
