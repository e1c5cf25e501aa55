package app.session;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.VpnManager;

import java.util.concurrent.Callable;

/**
 * Gets the VPN ready for a session.
 */
public final class StartVpnCall implements Callable<Object> {
    public final VpnManager vpnManager;
    public final SessionConfig sessionConfig;
    public final ClientInfo clientInfo;

    public StartVpnCall(VpnManager vpnManager, SessionConfig sessionConfig, ClientInfo clientInfo) {
        this.vpnManager = vpnManager;
        this.sessionConfig = sessionConfig;
        this.clientInfo = clientInfo;
    }

    @Override
    public Object call() {
        // Preparation runs on the thread that calls call(), and its result is returned as is.
        return vpnManager.prepare(sessionConfig, clientInfo);
    }
}
