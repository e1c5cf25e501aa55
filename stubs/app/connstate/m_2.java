// Stand-in for the VPN SDK's transport exception, under the obfuscated name the app calls: n is the
// transport's error code (181: connection lost, 191: traffic exceeded).
package app.connstate;

public class m_2 extends l4.n_2 {
    public final int n;

    public m_2(int n) {
        super("VPN transport error " + n);
        this.n = n;
    }
}
