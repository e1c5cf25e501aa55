// Stand-in for the VPN SDK's transport fallback handler.
package com.anchorfree.vpnsdk.reconnect;

import com.anchorfree.sdk.FallbackConfigProvider;

public class TransportFallbackHandler {
    public final FallbackConfigProvider config;

    public TransportFallbackHandler(FallbackConfigProvider config) {
        this.config = config;
    }
}
