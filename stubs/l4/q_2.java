// Stand-in for the VPN SDK's PermissionRevokedException, under the obfuscated name the app calls.
package l4;

public class q_2 extends n_2 {

    public q_2() {
        super("the VPN permission was revoked");
    }
}
