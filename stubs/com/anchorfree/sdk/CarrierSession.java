// Stand-in for the VPN SDK's session of one carrier.
package com.anchorfree.sdk;

public class CarrierSession {
    public volatile String lastDisconnectReason;

    public void onDisconnected(String reason) {
        lastDisconnectReason = reason;
    }
}
