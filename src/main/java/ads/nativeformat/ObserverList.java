package ads.nativeformat;

public class ObserverList {
    public final int kind;
    /**
     * Copy-on-write lets the list be walked while observers are added or removed, without locking.
     */
    public final java.util.List<Object> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ObserverList(int kind) {
        this.kind = kind;
    }
}
