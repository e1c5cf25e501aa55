package app.ads;

/**
 * A client registered with the API manager.
 */
public interface RegisteredClient {
}
