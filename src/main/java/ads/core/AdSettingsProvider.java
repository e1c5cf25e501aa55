package ads.core;

import ads.nativeformat.AdConfig;

/**
 * The current ad settings.
 */
public class AdSettingsProvider {
    public final Object lock = new Object();
    public AdConfig config;

    /**
     * Read under lock; stays null until a config is assigned.
     */
    public AdConfig getConfig() {
        synchronized (lock) {
            return config;
        }
    }
}
