package app.vpn.api;

/**
 * Where provided VPN credentials are kept.
 */
public interface CredentialsHolder {
}
