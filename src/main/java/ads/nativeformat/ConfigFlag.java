package ads.nativeformat;

/**
 * A named setting and the value it has until one is stored.
 */
public class ConfigFlag {
    public final String name;
    /**
     * Untyped: AdKeys stores both booleans and an int here.
     */
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
