package app.vpn.api;

/**
 * Where the partner API's access token is kept.
 */
public interface TokenStorage {
}
