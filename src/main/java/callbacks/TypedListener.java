package callbacks;

/**
 * Receives the events of one type.
 */
public abstract class TypedListener<T> {
    /**
     * The event class this listener takes, fixed when it is built.
     */
    public final Class<T> type;

    public TypedListener(Class<T> type) {
        this.type = type;
    }

    public abstract void onEvent(T event);
}
