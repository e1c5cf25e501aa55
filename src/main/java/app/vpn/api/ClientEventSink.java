package app.vpn.api;

/**
 * Receives the partner API client's events.
 */
public interface ClientEventSink {
}
