// Stand-in for a Google Mobile Ads internal class (the SDK's notification helper), under the obfuscated name the ad SDK code calls.
package d7;

public class f_2 {
}
