// Stand-in for a Google Mobile Ads internal class (a rendering value), under the obfuscated name the ad SDK code calls.
package p6;

public class e2_2 {
}
