// Stand-in for the VPN SDK's VPN state enum, under the obfuscated name the app calls. IDLE is
// ordinal 0 and CONNECTED ordinal 1, as the app's ordinal checks expect.
package app.vpn;

public enum g1_2 {
    IDLE,
    CONNECTED,
    CONNECTING_VPN,
    DISCONNECTING,
    ERROR,
    CONNECTING_CREDENTIALS
}
