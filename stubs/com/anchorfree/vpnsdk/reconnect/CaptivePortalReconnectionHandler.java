// Stand-in for the VPN SDK's captive-portal reconnection handler.
package com.anchorfree.vpnsdk.reconnect;

public class CaptivePortalReconnectionHandler {
    public final int attempts;

    public CaptivePortalReconnectionHandler(int attempts) {
        this.attempts = attempts;
    }
}
