package config;

/**
 * Supplies a config object when asked.
 */
public interface ConfigProvider {

    /**
     * May throw any exception, so callers must handle a failed load.
     */
    Object load() throws Exception;
}
