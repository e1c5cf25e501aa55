// Stand-in for the VPN SDK's PermissionDeniedException, under the obfuscated name the app calls.
package l4;

public class o_2 extends n_2 {

    public o_2() {
        super("the user did not grant the VPN permission");
    }
}
