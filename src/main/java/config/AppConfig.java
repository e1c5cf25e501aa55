package config;

/**
 * How a product list is laid out: 0 is a single column.
 */
public final class AppConfig {
    /**
     * Static and mutable. The default, 0, means a single column.
     */
    public static int listMode = 0;
}
