package monitor;

/**
 * Watches the device's network connection.
 */
public interface ConnectionMonitor {
}
