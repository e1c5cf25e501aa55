// Stand-in for a Google Mobile Ads internal class (the network request logger, on while debug logging is enabled), under the obfuscated name the ad SDK code calls.
package p7;

import android.util.Log;

public class f90 {
    public static final Object b = new Object();
    /** Whether the enablement below is known, and the enablement. */
    public static boolean c;
    public static boolean d;

    public static boolean d() {
        synchronized (b) {
            return c && d;
        }
    }

    public void e(String event, Object payload) {
        Log.d("AdNetwork", event + " " + payload);
    }
}
