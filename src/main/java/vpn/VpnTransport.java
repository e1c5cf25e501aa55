package vpn;

/**
 * A transport of the VPN service itself.
 */
public class VpnTransport {
}
