package ads.core;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    /**
     * Follows the "Ads" tag's log level, so callers can skip building verbose messages.
     */
    public static boolean isVerbose() {
        return Log.isLoggable("Ads", Log.VERBOSE);
    }

    public static void verbose(String message) {
        Log.v("Ads", message);
    }
}
