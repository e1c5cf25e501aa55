package util;

import android.util.Log;

public final class ClientLog {

    public static void error() {
        // Logs a fixed message under "Ads"; the failure's cause is not recorded.
        Log.e("Ads", "Could not deliver to the remote caller.");
    }
}
