// Stand-in for a Kotlin runtime helper (a failed coroutine result), under the obfuscated name the ad SDK code calls.
package lc;

public final class e_2 {
    public final Throwable a;

    public e_2(Throwable a) {
        this.a = a;
    }
}
