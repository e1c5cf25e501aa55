package session;

import store.ConfigStore;

/**
 * The config store as a credentials config provider reads it.
 */
public final class ConfigStoreAdapter {
    public final ConfigStore store;

    /**
     * Wraps the store without copying it, so the adapter and its caller share it.
     */
    public ConfigStoreAdapter(ConfigStore store) {
        this.store = store;
    }
}
