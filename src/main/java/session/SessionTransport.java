package session;

import android.content.Context;

import java.util.concurrent.Executor;

import app.connstate.Settings;
import routing.Router;
import routing.RouterFactory;
import vpn.VpnTransport;

/**
 * The VPN service's transport of a session, with its routers.
 */
public final class SessionTransport extends VpnTransport {
    public final Context context;
    public final Settings settings;
    public final Router localRouter;
    public final RouterFactory routerFactory;
    public final Executor executor;

    /**
     * Holds the context, settings, local router, router factory and executor as given. None is
     * checked or copied, and nothing starts while constructing.
     */
    public SessionTransport(Context context, Settings settings, Router localRouter, RouterFactory routerFactory,
                            Executor executor) {
        this.context = context;
        this.settings = settings;
        this.localRouter = localRouter;
        this.routerFactory = routerFactory;
        this.executor = executor;
    }
}
