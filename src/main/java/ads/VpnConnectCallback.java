package ads;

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
        // The service starter is registered before the splash proceeds, so the service can still
        // start once the state is read.
        v3_2.c(new VpnServiceStarter(parent.splash, parent.activity));
        parent.splash.proceed(parent.activity, parent.callback);
    }

    @Override
    public void a(l4.n_2 e) {
        v3_2.c(new VpnServiceStarter(parent.splash, parent.activity));
        // When retry is set to 1, an error starts a new connect attempt with a freshly chosen
        // random server instead of proceeding.
        if (AdManager.vpnRetryOnError == 1) {
            v3_2.a().b().d(new ServerConnectHandler(parent.splash, parent.activity, parent.callback));
        } else {
            parent.splash.proceed(parent.activity, parent.callback);
        }
    }
}
