package app.vpn;

/**
 * The service side of a transport's start request.
 */
public interface RequestCallback {
}
