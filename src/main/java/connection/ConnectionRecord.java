package connection;

/**
 * One connection a transport made.
 */
public class ConnectionRecord {
}
