package ads.nativeformat;

public final class ConfigFlags {

    /**
     * Off by default, so the ad listener is not handed out unless this is set.
     */
    public static final ConfigFlag EXPOSE_AD_LISTENER = new ConfigFlag("gads:expose_ad_listener", false);
}
