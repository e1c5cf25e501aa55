package core;

import config.ConfigProvider;

/**
 * Turns a session config into the one a connect uses, with the config its holder's provider loads.
 */
public class SessionConfigProcessor {

    /**
     * Built in the constructor around the given provider, so it is set once constructed.
     */
    public final ConfigHolder configHolder;

    public SessionConfigProcessor(ConfigProvider provider) {
        this.configHolder = new ConfigHolder(provider);
    }

    /**
     * Holds the provider that a config load goes through.
     */
    public static final class ConfigHolder {
        public final ConfigProvider provider;

        ConfigHolder(ConfigProvider provider) {
            this.provider = provider;
        }
    }
}
