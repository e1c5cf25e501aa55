package permission;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;

import java.util.List;

import ads.AdCallback;
import ads.AdManager;

/**
 * Home's storage permission answer: once it is granted, the chosen screen opens behind the ad gate.
 */
public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final FMActivity_Home activity;
    public final Class<?> target;

    public StoragePermissionListener(FMActivity_Home activity, Class<?> target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only a full grant moves on. If any permission is refused, nothing happens and no screen
        // opens.
        if (report.areAllPermissionsGranted()) {
            AdManager.getInstance(activity).showAdWithInterval(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    // The target opens only once the ad step reports completion, so the screen
                    // waits on the ad.
                    activity.startActivity(new Intent(activity, target));
                }
            }, AdManager.splashMode);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes on with the request without explaining it to the user first.
        token.continuePermissionRequest();
    }
}
