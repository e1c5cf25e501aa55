package adsclient;

import client.ClientContext;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    /**
     * One flag store, created when the class loads and shared through INSTANCE.
     */
    public final ClientContext.FlagStore flagStore = new ClientContext.FlagStore();
}
