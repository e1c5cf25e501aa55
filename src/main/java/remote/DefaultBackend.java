package remote;

import com.anchorfree.sdk.AuthStore;
import com.anchorfree.sdk.SettingsStore;
import com.google.gson.Gson;

import backend.Backend;
import config.ConfigReader;

/**
 * The SDK's own backend, used unless the app names another.
 */
public class DefaultBackend implements Backend {
    public final AuthStore authStore;
    public final Gson gson;
    public final SettingsStore settings;
    public final ConfigReader configReader;

    /**
     * Only keeps the auth store, Gson, settings store and config reader. It makes no call and
     * reads nothing while being built.
     */
    public DefaultBackend(AuthStore authStore, Gson gson, SettingsStore settings, ConfigReader configReader) {
        this.authStore = authStore;
        this.gson = gson;
        this.settings = settings;
        this.configReader = configReader;
    }
}
