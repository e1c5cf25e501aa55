package ads;

import android.app.Activity;

import com.pesonal.adsdk.ADS_SplashActivity;

import app.session.v3_2;

/**
 * First step of the splash connection chain. On success it may query the connection state, and on
 * error it continues the splash.
 */
public final class SplashResultHandler implements j4.a_2<o3.d_2> {
    public final ADS_SplashActivity splash;
    public final Activity activity;
    public final SplashCallback callback;
    public SplashResultHandler(ADS_SplashActivity s, Activity a, SplashCallback c) {
        splash = s;
        activity = a;
        callback = c;
    }
    @Override
    public void b(o3.d_2 result) {
        // The state check runs only when the stored version code equals 1. Otherwise the splash
        // goes on.
        if (AdManager.lastVersionCode == 1) {
            v3_2.c(new ConnectedStateListener(new SplashCheckListener(this)));
        } else {
            splash.proceed(activity, callback);
        }
    }

    @Override
    public void a(l4.n_2 e) {
        splash.proceed(activity, callback);
    }
}
