package ads;

import android.app.Activity;

import com.anchorfree.sdk.SessionConfig;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.session.c5_2;
import app.session.v3_2;

/**
 * Builds and starts a session on a randomly chosen server when the incoming result is true.
 * Otherwise the splash proceeds.
 */
public final class ServerConnectHandler implements j4.a_2<Boolean> {
    public final Activity activity;
    public final ADS_SplashActivity splash;
    public final SplashCallback callback;
    public ServerConnectHandler(ADS_SplashActivity s, Activity a, SplashCallback c) {
        splash = s;
        activity = a;
        callback = c;
    }
    @Override
    public void b(Boolean result) {
        if (result) {
            // Pick a random server from the comma-separated list
            splash.serverList = new ArrayList<>(Arrays.asList(AdManager.extraText.split(",")));
            List<String> servers = splash.serverList;
            // Example: "a,b,c" gives a random index from 0 to 2.
            int index = new Random().nextInt(servers.size());
            // The shared text is overwritten with the single chosen entry. Any later split
            // therefore sees only that one server.
            AdManager.extraText = splash.serverList.get(index);
            List<String> transports = new ArrayList<String>();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");
            LinkedList<String> domains = new LinkedList<>();
            c5_2 vpn = v3_2.a().a();
            SessionConfig.b_2 builder = new SessionConfig.b_2();
            builder.d = "m_ui";
            // Clearing first keeps repeated builds from stacking duplicate transport names.
            builder.o.clear();
            builder.o.addAll(transports);
            builder.b(AdManager.extraText);
            builder.i = "hydra";
            a4.a_2.c_2 ruleBuilder = a4.a_2.c_2.a();
            // The domain list is empty, so the rule carries no domains.
            a4.a_2.d_2 rule = new a4.a_2.d_2(ruleBuilder.a, domains);
            builder.b.add(rule);
            SessionConfig config = builder.a();
            ((com.anchorfree.sdk.f_2) vpn).a(config, new VpnConnectCallback(this));
        } else {
            splash.proceed(activity, callback);
        }
    }

    @Override
    public void a(l4.n_2 e) {
        splash.proceed(activity, callback);
    }
}
