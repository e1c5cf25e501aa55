// Stand-in for a Google Mobile Ads internal class (a callback holder), under the obfuscated name the ad SDK code calls.
package p7;

public class rm {
    public static void c(rm target) {
    }
}
