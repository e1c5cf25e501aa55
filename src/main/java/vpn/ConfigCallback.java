/*
 * Receives the parts that applyConfigDiff builds, and only those that changed since the last
 * applied config.
 */
package vpn;

import connection.NetworkProbeFactory;
import handler.VpnHandler;
import network.NetworkComponent;
import policy.VpnPolicy;

public interface ConfigCallback {
    void applyProbe(NetworkComponent info, NetworkProbeFactory probe);

    void applyHandler(VpnHandler handler);

    void applyPolicy(VpnPolicy policy);
}
