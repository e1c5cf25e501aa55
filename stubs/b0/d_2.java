// Stand-in for a Google Mobile Ads internal class (the debug-logging updater), under the obfuscated name the ad SDK code calls.
package b0;

import android.content.Context;

public final class d_2 {

    public static void p(Context context) {
        app.ads2.NetworkUtils.updateAdDebugLogging(context);
    }
}
