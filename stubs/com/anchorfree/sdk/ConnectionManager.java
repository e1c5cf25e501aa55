// Stand-in for the VPN SDK's connection manager: the client and VPN manager a connect uses, and the extras it is started with.
package com.anchorfree.sdk;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;

public class ConnectionManager {
    public final ClientInfo clientInfo;
    public final VpnManager vpnManager;
    public final ExtrasBuilder extrasBuilder = new ExtrasBuilder();

    public ConnectionManager(ClientInfo clientInfo, VpnManager vpnManager) {
        this.clientInfo = clientInfo;
        this.vpnManager = vpnManager;
    }

    public static final class ExtrasBuilder {
        public Bundle build(SessionConfig config, Object credentials, ClientInfo clientInfo, boolean reconnect) {
            Bundle extras = new Bundle();
            extras.putString("extra:transport", config.getTransport());
            extras.putString("extra:carrier", clientInfo.getCarrierId());
            extras.putBoolean("extra:reconnect", reconnect);
            return extras;
        }
    }
}
