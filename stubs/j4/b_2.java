// Stand-in for the VPN SDK's CompletableCallback, under the obfuscated name the app calls.
package j4;

public interface b_2 {
    void complete();

    void a(l4.n_2 error);
}
