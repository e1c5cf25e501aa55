package app.session;

import com.anchorfree.sdk.i0_2;

import java.util.List;
import java.util.concurrent.Callable;

import patching.PatcherConfig;

/**
 * Loads the validators the SDK's config names.
 */
public final class ConfigFetcher implements Callable<List<PatcherConfig<?>>> {
    public final i0_2 config;
    public final int kind;

    public ConfigFetcher(i0_2 config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    /**
     * The list is read from the config when call() runs, not when the fetcher is built.
     */
    @Override
    public List<PatcherConfig<?>> call() {
        return config.c();
    }
}
