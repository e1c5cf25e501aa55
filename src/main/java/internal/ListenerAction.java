package internal;

public interface ListenerAction {

    /**
     * listener is passed as Object; the action decides what to do with it.
     */
    void apply(Object listener);
}
