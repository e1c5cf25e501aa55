/*
 * Opens an external store page or the in-app WebActivity. Each first checks for a network and
 * shows a short toast instead when none is available.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.WebActivity;

public final class PrivacyUtils {

    public static void openPlayStore(Activity activity, String packageId) {
        if (!ConnectivityUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri uri = Uri.parse("market://details?id=" + packageId);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }

    public static void openWebPage(Activity activity) {
        if (!ConnectivityUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, (Class<?>) WebActivity.class);
            activity.startActivity(intent);
        }
    }
}
