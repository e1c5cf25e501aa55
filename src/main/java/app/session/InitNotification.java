package app.session;

/**
 * Tells the SDK's init listeners it is ready.
 */
public final class InitNotification {
}
