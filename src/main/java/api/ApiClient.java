package api;

/**
 * The SDK's partner API client.
 */
public interface ApiClient {

    /** Builds the partner API client. */
    interface Factory {
    }
}
