package app.session;

/**
 * Changes a connection's config before it starts.
 */
public interface Patcher {
}
