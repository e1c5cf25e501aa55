package network;

/**
 * Watches the network for the VPN service.
 */
public class NetworkComponent {
}
