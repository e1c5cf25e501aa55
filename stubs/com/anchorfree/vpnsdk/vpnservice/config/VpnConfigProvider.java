// Stand-in for the VPN SDK's config provider: the config the service falls back on, with the
// plain network component, the default probe factory and handler, and an empty policy.
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.Context;

import policy.VpnPolicy;
import vpn.ProviderSpec;
import vpn.VpnConfig;

public final class VpnConfigProvider {

    public static VpnConfig load(Context context) {
        return new VpnConfig(new ProviderSpec("network.NetworkComponent"), null, null, new VpnPolicy());
    }
}
