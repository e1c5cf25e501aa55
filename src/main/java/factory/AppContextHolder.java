package factory;

import android.content.Context;

import logging.Logger;

/**
 * The application context the VPN parts are built with.
 */
public class AppContextHolder {
    public static final Logger logger = new Logger("AppContextHolder");
    /**
     * Stored exactly as passed in, with no call to getApplicationContext.
     */
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
