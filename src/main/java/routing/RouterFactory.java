package routing;

/**
 * Makes routers for a transport.
 */
public interface RouterFactory {
}
