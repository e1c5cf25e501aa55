package network;

/**
 * A client of the partner API, as a response parser sees it.
 */
public interface ApiClient {
}
