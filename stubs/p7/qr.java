// Stand-in for a Google Mobile Ads internal class (an asset loader), under the obfuscated name the ad SDK code calls.
package p7;

public interface qr {
}
