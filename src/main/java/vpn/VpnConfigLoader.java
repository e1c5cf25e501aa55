/*
 * Reads an integer from the app's manifest meta-data under the given key and throws when it is
 * absent or zero, appending the text of a raw resource to the error message.
 */
package vpn;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.io.IOException;
import java.io.InputStream;

import logging.Logger;
import streams.StreamUtils;

public final class VpnConfigLoader {

    public static final Logger log = new Logger("VpnConfigProvider");

    public static int resolveConfigValue(Context context, String key, int resId) {

        PackageManager packageManager = context.getPackageManager();
        String pkgName = context.getPackageName();
        ApplicationInfo applicationInfo = null;
        Throwable throwable = null;

        try {
            applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throwable = e;
        }

        BaseBundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
        // A missing key and a stored 0 both yield 0, so this method can never return 0.
        int value = metaData != null && metaData.containsKey(key) ? metaData.getInt(key) : 0;

        String msg = null;
        if (value == 0) {
            // the raw resource is only read to extend the error message
            try {
                // If reading fails, the IOException is only logged and the exception below is
                // still thrown.
                InputStream inputStream = context.getResources().openRawResource(resId);
                msg = StreamUtils.readString(inputStream);
            } catch (IOException e) {
                log.error(e);
            }
            // A NameNotFoundException from the lookup, if there was one, becomes the cause.
            throw new RuntimeException(context.getString(R.string.missing_vpn_config_error, key) + msg, throwable);
        }
        return value;
    }

}
