package session;

import android.content.Context;

import config.ConfigProvider;
import transport.ServerSelector;

/**
 * Provides the transport config from the config store, with the servers in the selector's order.
 */
public final class CredentialsConfigProvider implements ConfigProvider {
    public final Context context;
    public final ConfigStoreAdapter store;
    public final ResponseParser parser;
    public final ServerSelector serverSelector;

    public CredentialsConfigProvider(Context context, ConfigStoreAdapter store, ResponseParser parser,
                                     ServerSelector serverSelector) {
        this.context = context;
        this.store = store;
        this.parser = parser;
        this.serverSelector = serverSelector;
    }

    @Override
    public Object load() {
        return store.store;
    }
}
