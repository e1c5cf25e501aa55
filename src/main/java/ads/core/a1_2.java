package ads.core;

import android.util.Log;

/**
 * Verbose ad logging.
 */
public final class a1_2 {

    public static boolean i() {
        return Log.isLoggable("Ads", Log.VERBOSE);
    }

    public static void h(String message) {
        Log.v("Ads", message);
    }
}
