package com.anchorfree.sdk;

import app.connstate.Settings;
import services.ServiceLocator;
import routing.RouterFactory;
import session.DefaultRouterFactory;
import session.SessionInitProvider;

public class BlstTransportInitProvider extends SessionInitProvider {

    @Override
    public final boolean onCreate() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        DefaultRouterFactory routerFactory = new DefaultRouterFactory();
        // Bound directly in the locator's table rather than through register()
        serviceLocator.bindings.put(RouterFactory.class, new ServiceLocator.Binding(null, routerFactory));
        ServiceLocator.getInstance().register(Settings.class, Settings.INSTANCE);
        // Returning true reports that creation succeeded.
        return true;
    }
}
