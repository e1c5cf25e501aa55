package internal;

public class LoadTask {
    public final LoadCallback callback;

    /**
     * The callback is fixed at construction and never replaced.
     */
    public LoadTask(LoadCallback callback) {
        this.callback = callback;
    }
}
