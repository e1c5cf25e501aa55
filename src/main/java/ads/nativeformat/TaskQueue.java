package ads.nativeformat;

public class TaskQueue {
    /**
     * Fixed at construction and never changed.
     */
    public final int kind;

    public TaskQueue(int kind) {
        this.kind = kind;
    }
}
