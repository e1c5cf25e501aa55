package backend;

/**
 * The SDK's backend: login and credentials.
 */
public interface Backend {
}
