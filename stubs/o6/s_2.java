// Stand-in for a Google Mobile Ads internal class (the SDK's service holder: m the debug-signal linker, j the clock), under the obfuscated name the ad SDK code calls.
package o6;

import ads.core.w_2;

public final class s_2 {
    public static final s_2 C = new s_2();
    public final w_2 m = new w_2();
    public final Object j = new Object();
}
