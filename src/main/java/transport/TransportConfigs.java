package transport;

/**
 * The fallback transports handed to the VPN SDK as providers: OpenVPN over TCP first, then over UDP.
 */
public final class TransportConfigs {
    public final String transport;

    private TransportConfigs(String transport) {
        this.transport = transport;
    }

    /**
     * The two differ only in transport name: TCP for the primary, UDP for the secondary.
     */
    public static TransportConfigs createPrimary() {
        return new TransportConfigs("openvpn_tcp");
    }

    public static TransportConfigs createSecondary() {
        return new TransportConfigs("openvpn_udp");
    }
}
