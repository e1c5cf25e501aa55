package routing;

/**
 * Routes traffic inside or outside the tunnel.
 */
public interface Router {
}
