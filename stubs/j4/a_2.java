// Stand-in for the VPN SDK's Callback<T>, under the obfuscated name the app calls: b is the
// result, a the failure.
package j4;

public interface a_2<T> {
    void a(l4.n_2 error);

    void b(T result);
}
