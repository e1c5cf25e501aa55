// Stand-in for the VPN SDK's base VpnException, under the obfuscated name the app calls.
package l4;

public class n_2 extends errors.VpnException {

    public n_2(String message) {
        super(message);
    }
}
