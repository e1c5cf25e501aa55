// Stand-in for the VPN SDK's VpnStateListener, under the obfuscated name the app calls.
package j4;

public interface d_2 {
    void V(app.vpn.g1_2 state);

    void a(l4.n_2 error);
}
