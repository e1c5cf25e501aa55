// Stand-in for a Google Mobile Ads internal class (an asset dispatcher), under the obfuscated name the ad SDK code calls.
package p7;

public class rr {
}
