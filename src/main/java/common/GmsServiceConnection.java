package common;

/**
 * Marks a ServiceConnection of Google Play services itself: ServiceBinder binds such a connection
 * directly, without recording it for a later unbind.
 */
public interface GmsServiceConnection {
}
