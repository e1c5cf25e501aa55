package connection;

/**
 * What a connection attempt was started with.
 */
public class ConnectionParams {
}
