package connection;

/**
 * Makes the probes that test whether the network is usable.
 */
public interface NetworkProbeFactory {
}
