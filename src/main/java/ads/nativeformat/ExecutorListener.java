package ads.nativeformat;

/**
 * A listener and the executor it is called on.
 */
public class ExecutorListener {
    public final Object listener;
    /**
     * Both are set once at construction and never replaced.
     */
    public final java.util.concurrent.Executor executor;

    public ExecutorListener(Object listener, java.util.concurrent.Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
