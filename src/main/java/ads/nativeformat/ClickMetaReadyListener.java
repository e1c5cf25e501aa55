package ads.nativeformat;

import java.util.Map;

import org.json.JSONObject;

public final class ClickMetaReadyListener
implements JsHandler {

    @Override
    public final void handle(Object object, Map map) {
        AdWebView adWebView = (AdWebView)object;
        object = adWebView.getClickMetaProvider();
        if (null != object) {
            object = ((ClickMetaProvider)object).getClickMeta();
            if (null != object) {
                adWebView.dispatchEvent("nativeClickMetaReady", (JSONObject)object);
                return;
            }
        }
        adWebView.dispatchEvent("nativeClickMetaReady", new JSONObject());
    }
}
