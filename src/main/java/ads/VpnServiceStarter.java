package ads;

import android.app.Activity;
import android.content.Intent;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.VPNService;

import app.vpn.g1_2;

/**
 * Starts the service only once the VPN is connected. Errors are ignored.
 */
public final class VpnServiceStarter implements j4.a_2<g1_2> {
    public final ADS_SplashActivity splash;
    public final Activity activity;
    public VpnServiceStarter(ADS_SplashActivity s, Activity a) {
        splash = s;
        activity = a;
    }

    @Override
    public void a(l4.n_2 e) {
    }

    @Override
    public void b(g1_2 state) {
        if (state == g1_2.CONNECTED) {
            splash.startService(new Intent(activity, VPNService.class));
        }
    }
}
