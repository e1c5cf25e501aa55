package models;

/**
 * The tunnel a credentials request asks for; value is its name in the partner API.
 */
public enum ConnectionType {
    HYDRA_TCP("hydra-tcp"),
    OPENVPN_TCP("openvpn-tcp"),
    OPENVPN_UDP("openvpn-udp");

    /**
     * The name sent to the API, e.g. OPENVPN_UDP sends "openvpn-udp", not its name().
     */
    public final String value;

    ConnectionType(String value) {
        this.value = value;
    }
}
