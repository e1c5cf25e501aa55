package ads.nativeformat;

public class ThreadPoolHelper {
    /**
     * Fixed at construction and never changed.
     */
    public final int kind;

    public ThreadPoolHelper(int kind) {
        this.kind = kind;
    }
}
