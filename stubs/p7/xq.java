// Stand-in for a Google Mobile Ads internal class (the SDK's flags: c loads them, e3 names the network choice), under the obfuscated name the ad SDK code calls.
package p7;

import android.content.Context;

public final class xq {
    public static final String e3 = "gads:volley_network:enabled";

    public static void c(Context context) {
    }
}
