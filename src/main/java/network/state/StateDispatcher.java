package network.state;

/**
 * Passes network state on to whoever reports it.
 */
public interface StateDispatcher {
}
