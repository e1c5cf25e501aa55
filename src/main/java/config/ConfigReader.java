package config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the SDK's settings from the app's manifest.
 */
public class ConfigReader {
    private final Context context;

    public ConfigReader(Context context) {
        this.context = context;
    }

    /** The manifest meta-data string of that name, or null. */
    public String readString(String key) throws PackageManager.NameNotFoundException {
        // GET_META_DATA is needed, or metaData is not filled in.
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // An app without meta-data gives null, and so does a missing key.
        return metaData != null ? metaData.getString(key) : null;
    }
}
