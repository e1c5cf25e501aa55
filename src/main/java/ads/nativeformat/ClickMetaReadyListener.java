/*
 * Answers a JS request by firing nativeClickMetaReady on the calling ad web view with the click
 * metadata from its provider, or with an empty JSON object when there is no provider or no
 * metadata.
 */
package ads.nativeformat;

import java.util.Map;

import org.json.JSONObject;

public final class ClickMetaReadyListener
implements JsHandler {

    @Override
    public final void handle(Object view, Map map) {
        AdWebView adWebView = (AdWebView) view;
        Object provider = adWebView.getClickMetaProvider();
        if (provider != null) {
            Object clickMeta = ((ClickMetaProvider) provider).getClickMeta();
            if (clickMeta != null) {
                adWebView.dispatchEvent("nativeClickMetaReady", (JSONObject) clickMeta);
                return;
            }
        }
        adWebView.dispatchEvent("nativeClickMetaReady", new JSONObject());
    }
}
