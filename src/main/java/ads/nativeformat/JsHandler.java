package ads.nativeformat;

/**
 * Handles a named message from an ad's JavaScript.
 */
public interface JsHandler {

    /**
     * The raw params map carries the message's fields.
     */
    void handle(Object view, java.util.Map params);
}
