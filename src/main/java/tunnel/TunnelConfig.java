package tunnel;

/**
 * How the tunnel is set up.
 */
public class TunnelConfig {
}
