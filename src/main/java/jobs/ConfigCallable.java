package jobs;

import java.util.concurrent.Callable;

import config.ConfigProvider;

/**
 * Loads a provider's config.
 */
public final class ConfigCallable implements Callable<Object> {

    public final ConfigProvider provider;
    public final int kind;

    public ConfigCallable(ConfigProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    /**
     * Each call loads again; an exception from load reaches the caller unchanged.
     */
    @Override
    public Object call() throws Exception {
        return provider.load();
    }
}
