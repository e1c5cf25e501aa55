package store;

/**
 * Where the VPN's configs are kept.
 */
public interface ConfigStore {
}
