package ads;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the two config values, then notifies the callback.
 */
public final class ConfigResponseHandler implements Response.Listener<String> {
    public ConfigResponseHandler(SplashCallback c) {
        this.callback = c;
    }


    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            AdManager.installUrl = jsonObject.getString("baseurl");
            // The callback is notified only after both keys parse. A JSON error leaves the
            // callback un-notified.
            AdManager.shareUrl = jsonObject.getString("carrierid");
            callback.onConfigLoaded();
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    public final SplashCallback callback;
}
