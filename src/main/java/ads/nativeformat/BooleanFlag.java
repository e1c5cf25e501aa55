package ads.nativeformat;

/**
 * A switch with a name, off unless set.
 */
public class BooleanFlag {
    public final String name;
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    public volatile boolean value;

    public BooleanFlag(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
