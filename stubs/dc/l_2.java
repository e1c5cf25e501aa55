// Stand-in for a Kotlin runtime helper (a one-argument function), under the obfuscated name the ad SDK code calls.
package dc;

public interface l_2 {
    Object invoke(Object value);
}
