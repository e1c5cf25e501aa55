// Stand-in for a Google Mobile Ads internal class (a video view), under the obfuscated name the ad SDK code calls.
package p7;

public interface ha0 {
}
