/*
 * Fills DependencyRegistry at startup with a DefaultRouterFactory and the Settings singleton,
 * which BlstTransportFactory later looks up.
 */
package com.anchorfree.sdk;

import app.connstate.Settings;
import deps.DependencyRegistry;
import routing.RouterFactory;
import session.DefaultRouterFactory;
import session.SessionInitProvider;

public class BlstTransportInitProvider extends SessionInitProvider {

    @Override
    public final boolean onCreate() {
        DependencyRegistry serviceLocator = DependencyRegistry.instance();
        DefaultRouterFactory routerFactory = new DefaultRouterFactory();
        // Bound directly in the locator's table rather than through register()
        serviceLocator.entries.put(RouterFactory.class, new DependencyRegistry.Entry(null, routerFactory));
        DependencyRegistry.instance().register(Settings.class, Settings.INSTANCE);
        // Reports that startup succeeded.
        return true;
    }
}
