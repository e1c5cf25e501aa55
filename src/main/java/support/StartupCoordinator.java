package support;

import com.anchorfree.sdk.ServiceConnectorHolder;
import com.anchorfree.sdk.VpnManager;

import java.util.concurrent.Executor;

import remote.NetworkStatus;

/**
 * Brings the SDK's parts up in order.
 */
public class StartupCoordinator {
    public final VpnManager vpnManager;
    public final Executor executor;
    public final NetworkStatus networkStatus;
    public final ServiceConnectorHolder connectorHolder;

    /**
     * Only stores the VPN manager, executor, network status and connector holder. Nothing is
     * started or connected while constructing.
     */
    public StartupCoordinator(VpnManager vpnManager, Executor executor, NetworkStatus networkStatus,
                              ServiceConnectorHolder connectorHolder) {
        this.vpnManager = vpnManager;
        this.executor = executor;
        this.networkStatus = networkStatus;
        this.connectorHolder = connectorHolder;
    }
}
