package ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;

import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Network error path for the location request. Any error goes to the same handler the JSON parse
 * failure uses.
 */
public final class ErrorFallbackHandler implements Response.ErrorListener {
    public final ADS_SplashActivity splash;

    public final Activity activity;

    public final SplashCallback callback;

    public ErrorFallbackHandler(ADS_SplashActivity s, Activity a, SplashCallback c) {
        this.splash = s;
        this.activity = a;
        this.callback = c;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ADS_SplashActivity.handleError(splash, activity, callback);
    }
}
