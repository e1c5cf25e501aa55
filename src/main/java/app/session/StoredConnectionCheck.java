package app.session;

import com.anchorfree.sdk.KeyValueStore;

import config.ConfigReader;

public final class StoredConnectionCheck implements ConnectionCheck {
    public final ConfigReader configReader;
    public final KeyValueStore store;

    public StoredConnectionCheck(ConfigReader configReader, KeyValueStore store) {
        this.configReader = configReader;
        this.store = store;
    }

    /** Passes unless the store says connecting is turned off. */
    @Override
    public boolean passes() {
        // Only the exact string "false" blocks. A missing key or any other value passes.
        return !"false".equals(store.getString("connection:enabled", null));
    }
}
