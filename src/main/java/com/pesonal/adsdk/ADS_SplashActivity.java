package com.pesonal.adsdk;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.AdLoadCallback;
import ads.AdManager;
import ads.ConfigResponseHandler;
import ads.EmptyErrorListener;
import ads.ErrorFallbackHandler;
import ads.LocationResponseHandler;
import ads.SplashCallback;
import ads.SplashResultHandler;
import app.session.v3_2;

/**
 * The splash's base: loads the ad config into AdManager (its keys are AdManager's field names),
 * then the VPN config (in VPN mode) and then the user's location, may connect the VPN, preloads the splash ad, and
 * ends every path, a failed load included, in the callback's onFinished.
 */
public abstract class ADS_SplashActivity extends AppCompatActivity {
    /**
     * The location fields start as empty strings, never null.
     */
    public String countryCode = "";
    public String region = "";
    public String city = "";
    public List<String> serverList = new ArrayList<>();
    /**
     * Set by loadAdConfig. The later VPN config and location requests reuse this same queue.
     */
    public RequestQueue requestQueue;

    public SharedPreferences getSdkPreferences() {
        // The SDK's own private preferences file, opened by name on every call.
        return getSharedPreferences("ads_sdk", MODE_PRIVATE);
    }

    public void loadAdConfig(final Activity activity, int versionCode, final SplashCallback callback) {
        requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        requestQueue.add(new StringRequest(Request.Method.GET, getString(R.string.ad_config_url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Any JSON error here ends the splash at once, with no VPN config or
                            // location request.
                            JSONObject config = new JSONObject(response);
                            // The config is applied first, so the vpnMode read below is the
                            // config's value.
                            applyConfig(config);
                            AdManager.parseMoreApps(config, activity);
                            // A missing nativeAds array is skipped, not treated as an error.
                            JSONArray customAds = config.optJSONArray("nativeAds");
                            if (customAds != null) {
                                AdManager.getInstance(activity).parseCustomAds(customAds);
                            }
                        } catch (JSONException e) {
                            callback.onFinished();
                            return;
                        }
                        // The location comes after the VPN config, so the splash goes on knowing it.
                        final Runnable requestLocation = () -> requestQueue.add(new StringRequest(Request.Method.GET,
                                getString(R.string.location_url), new LocationResponseHandler(ADS_SplashActivity.this, activity, callback),
                                new ErrorFallbackHandler(ADS_SplashActivity.this, activity, callback)));
                        // In VPN mode the location request waits for the VPN config answer,
                        // whether it succeeds or fails.
                        if (AdManager.vpnMode == 1) {
                            final ConfigResponseHandler vpnConfig = new ConfigResponseHandler(callback);
                            final EmptyErrorListener vpnConfigError = new EmptyErrorListener();
                            requestQueue.add(new StringRequest(Request.Method.GET, getString(R.string.vpn_config_url),
                                    vpnResponse -> {
                                        vpnConfig.onResponse(vpnResponse);
                                        requestLocation.run();
                                    }, error -> {
                                        vpnConfigError.onErrorResponse(error);
                                        // A failed VPN config still goes on to the location
                                        // request, so the splash does not stall.
                                        requestLocation.run();
                                    }));
                        } else {
                            requestLocation.run();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed config request ends the splash at once.
                        callback.onFinished();
                    }
                }));
    }

    /**
     * Sets each AdManager setting that the config names: numbers, texts, flags and lists of ids.
     */
    static void applyConfig(JSONObject config) throws JSONException {
        // A key with no public field of that name in AdManager is skipped.
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Field field;
            try {
                field = AdManager.class.getField(key);
            } catch (NoSuchFieldException e) {
                continue;
            }
            // Only static fields are set, since each setter below is given null as its instance.
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                // A value of the wrong JSON type throws JSONException, and the remaining keys are
                // not applied. Fields of any other type are left as they are.
                if (type == int.class) {
                    field.setInt(null, config.getInt(key));
                } else if (type == long.class) {
                    field.setLong(null, config.getLong(key));
                } else if (type == boolean.class) {
                    field.setBoolean(null, config.getBoolean(key));
                } else if (type == String.class) {
                    field.set(null, config.getString(key));
                } else if (type == String[].class) {
                    JSONArray values = config.getJSONArray(key);
                    // The array always has at least two slots. For example, ["a"] gives {"a", ""}
                    // and [] gives {"", ""}.
                    String[] ids = new String[Math.max(2, values.length())];
                    for (int i = 0; i < ids.length; i++) {
                        ids[i] = values.optString(i, "");
                    }
                    field.set(null, ids);
                }
            } catch (IllegalAccessException e) {
                // Access errors become JSONException, so callers see one kind of failure.
                throw new JSONException(key + ": " + e.getMessage());
            }
        }
    }

    /**
     * The location is kept on the splash; whether ads stand in for the VPN is the config's setting.
     */
    public void applyLocation() {
    }

    /**
     * Logs in to the VPN SDK, whose result handler may connect the VPN and then goes on with the
     * splash; without VPN mode the splash goes on now.
     */
    public void loadAds(Activity activity, SplashCallback callback) {
        if (AdManager.vpnMode == 1) {
            // The return keeps proceed from also running here. The result handler goes on with the
            // splash.
            v3_2.a().b().e(new j3.a_2(), new SplashResultHandler(this, activity, callback));
            return;
        }
        proceed(activity, callback);
    }

    /**
     * Preloads the splash interstitial when the config asks for one, then finishes the load.
     */
    public void proceed(Activity activity, final SplashCallback callback) {
        // All three must hold: admobEnabled is 1, splashShowType is not 0, and the first splash id
        // is not empty.
        if (AdManager.admobEnabled == 1 && AdManager.splashShowType != 0 && !AdManager.splashIds[0].isEmpty()) {
            s6.a_2.a(activity, AdManager.splashIds[0], new j6.e_2(new j6.e_2.a_2()),
                    new AdLoadCallback(AdManager.getInstance(activity), new ads.AdCallback() {
                        @Override
                        public void onComplete() {
                            // The splash ends when the load callback reports completion.
                            callback.onFinished();
                        }
                    }));
        } else {
            callback.onFinished();
        }
    }

    public static void handleError(ADS_SplashActivity splash, Activity activity, SplashCallback callback) {
        // An error takes the same path as a success: the preload, then finish.
        splash.proceed(activity, callback);
    }
}
