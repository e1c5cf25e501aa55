// Stand-in for the VPN SDK's NetworkRelatedException, under the obfuscated name the app calls.
package l4;

public class i_2 extends n_2 {

    public i_2() {
        super("the network is not available");
    }
}
