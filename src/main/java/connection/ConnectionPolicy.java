package connection;

/**
 * When a transport retries or falls back.
 */
public class ConnectionPolicy {
}
