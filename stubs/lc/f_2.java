// Stand-in for a Kotlin runtime helper (a result with its cancel handler), under the obfuscated name the ad SDK code calls.
package lc;

public final class f_2 {
    public final Object a;
    public final dc.l_2 b;

    public f_2(Object a, dc.l_2 b) {
        this.a = a;
        this.b = b;
    }
}
