package config;

/**
 * Where a transport reads its settings.
 */
public interface ConfigSource {
}
