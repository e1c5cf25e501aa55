/*
 * Builds a VPN transport for a connection. It looks up a RouterFactory and the shared Settings in
 * DependencyRegistry and hands them, with the local router, to a new SessionTransport.
 */
package com.anchorfree.sdk;

import android.content.Context;

import connection.ConnectionParams;
import app.connstate.Settings;
import deps.DependencyRegistry;
import routing.Router;
import routing.RouterFactory;
import session.SessionTransport;
import transport.TransportFactory;
import vpn.VpnTransport;

import java.util.HashMap;
import java.util.concurrent.Executors;

public class BlstTransportFactory implements TransportFactory {

    @Override
    public VpnTransport create(Context context, ConnectionParams connectionParams, Router localRouter, Router defaultRouter) {
        // The lookup parameters carry the default router and context under the keys "router" and
        // "context".
        HashMap<String, Object> params = new HashMap<>();
        params.put("router", defaultRouter);
        params.put("context", context);

        RouterFactory routerFactory = DependencyRegistry.instance().get(RouterFactory.class, params);
        Settings settings = DependencyRegistry.instance().get(Settings.class, null);
        // Each call creates its own single-thread executor for the transport.
        return new SessionTransport(context, settings, localRouter, routerFactory, Executors.newSingleThreadExecutor());
    }
}
