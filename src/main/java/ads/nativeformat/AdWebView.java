package ads.nativeformat;

import org.json.JSONObject;

/**
 * An ad's web view as its JavaScript handlers see it: it sends events back to the page.
 */
public interface AdWebView {

    Object getClickMetaProvider();

    /**
     * Sends a named event with its JSON payload to the page.
     */
    void dispatchEvent(String name, JSONObject data);
}
