// Stand-in for the VPN SDK's reconnect state (obfuscated a_2): k, whether a reconnect is under way.
package com.anchorfree.vpnsdk.reconnect;

public class a_2 {
    public boolean k;
}
