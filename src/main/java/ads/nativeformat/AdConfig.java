package ads.nativeformat;

/**
 * The served ad settings: whether ads are on.
 */
public class AdConfig {
    /**
     * False by default, so ads stay off until a config turns them on.
     */
    public boolean enabled;
}
