package ads;

import android.app.Activity;

import com.pesonal.adsdk.ADS_SplashActivity;

import app.session.v3_2;

/**
 * Result of the server connect request. Both outcomes register the service starter before deciding
 * how to continue.
 */
public final class VpnConnectCallback implements j4.b_2 {
    public final ServerConnectHandler parent;
    public VpnConnectCallback(ServerConnectHandler h) {
        parent = h;
    }
    @Override
    public void complete() {
        ADS_SplashActivity splash = parent.splash;
        Activity activity = parent.activity;
        // The service starter is registered before the splash proceeds, so the service can still
        // start once the state is read.
        v3_2.c(new VpnServiceStarter(splash, activity));
        parent.splash.proceed(parent.activity, parent.callback);
    }

    @Override
    public void a(l4.n_2 e) {
        ADS_SplashActivity splash = parent.splash;
        Activity activity = parent.activity;
        v3_2.c(new VpnServiceStarter(splash, activity));
        // When retry is set to 1, an error starts a new connect attempt with a freshly chosen
        // random server instead of proceeding.
        if (AdManager.vpnRetryOnError == 1) {
            ADS_SplashActivity splash2 = parent.splash;
            Activity activity2 = parent.activity;
            SplashCallback callback2 = parent.callback;
            v3_2.a().b().d(new ServerConnectHandler(splash2, activity2, callback2));
        } else {
            parent.splash.proceed(parent.activity, parent.callback);
        }
    }
}
