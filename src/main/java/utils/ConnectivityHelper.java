package utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Reaches the platform's connectivity service.
 */
public class ConnectivityHelper {
    private final Context context;

    public ConnectivityHelper(Context context) {
        this.context = context;
    }

    public ConnectivityManager getConnectivityManager() {
        // Asks the context on every call. Nothing is cached, and a missing service gives null.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
