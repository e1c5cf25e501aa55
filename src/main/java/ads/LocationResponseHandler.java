package ads;

import android.app.Activity;

import com.android.volley.Response;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the location lookup response, stores the lowercased fields on the splash, then either
 * loads ads or proceeds.
 */
public final class LocationResponseHandler implements Response.Listener<String> {
    public LocationResponseHandler(ADS_SplashActivity s, Activity a, SplashCallback c) {
        this.splash = s;
        this.activity = a;
        this.callback = c;
    }


    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing key throws JSONException, which sends the flow to the shared error handler
            // instead.
            splash.countryCode = jsonObject.getString("countryCode").toLowerCase();
            splash.region = jsonObject.getString("region").toLowerCase();
            // The region name is read only to require the key; its value is discarded.
            jsonObject.getString("regionName").toLowerCase();
            splash.city = jsonObject.getString("city").toLowerCase();
            // The location is applied before the branch, so both paths see the stored values.
            splash.applyLocation();
            if (!AdManager.isAdEnabled) {
                splash.loadAds(activity, callback);
            } else {
                splash.proceed(activity, callback);
            }
        } catch (JSONException e) {
            ADS_SplashActivity.handleError(splash, activity, callback);
            e.printStackTrace();
        }
    }

    public final ADS_SplashActivity splash;

    public final Activity activity;

    public final SplashCallback callback;
}
