package helpers;

import android.app.Activity;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Tells the user when the permission request itself failed.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final Activity activity;

    public PermissionErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        // The error's name follows the prefix, e.g. "Error occurred! " plus that name; a short
        // toast is all the user sees.
        Toast.makeText(activity, "Error occurred! " + error, Toast.LENGTH_SHORT).show();
    }
}
