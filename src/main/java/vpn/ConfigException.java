/*
 * Checked exception that applyConfig catches so it can fall back to the provider config.
 */
package vpn;

public final class ConfigException extends Exception {
    public ConfigException(String msg) {
        super(msg);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
