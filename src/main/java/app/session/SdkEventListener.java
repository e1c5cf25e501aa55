package app.session;

/**
 * Told of the SDK's events.
 */
public interface SdkEventListener {

    /**
     * Takes any object, so a listener has to check the event's type itself.
     */
    void onEvent(Object event);
}
