package session;

import java.util.Map;

import routing.RouterFactory;
import deps.DependencyRegistry;

/**
 * The router factory a transport gets when the app sets none; the locator hands it out as it is.
 */
public final class DefaultRouterFactory implements RouterFactory, DependencyRegistry.Factory {

    @Override
    public Object create(Map<String, Object> args) {
        // The arguments are ignored; every call returns this same factory.
        return this;
    }
}
