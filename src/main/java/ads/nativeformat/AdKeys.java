package ads.nativeformat;

public final class AdKeys {
    public static final ConfigFlag USE_CONFIG_GETTER = new ConfigFlag("gads:use_config_getter", false);
    /**
     * Defaults: config getter off, threshold 0, and an enabled config required.
     */
    public static final ConfigFlag APP_OPEN_THRESHOLD = new ConfigFlag("gads:app_open_threshold", 0);
    public static final ConfigFlag REQUIRE_ENABLED_CONFIG = new ConfigFlag("gads:app_open_require_config", true);
}
