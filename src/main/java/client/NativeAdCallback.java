package client;

/**
 * Told of a native ad's video events.
 */
public interface NativeAdCallback {
}
