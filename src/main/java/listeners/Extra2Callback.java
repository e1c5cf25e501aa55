package listeners;

import android.content.Intent;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreen2Activity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;

import ads.AdCallback;

/**
 * MainActivity's start button, once its ad gate is done: opens the second extra screen.
 */
public final class Extra2Callback implements AdCallback {
    public final MainActivity activity;

    public Extra2Callback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // issplash is set to 2, as in the other start callbacks; MainActivity is not finished and
        // stays behind the new screen.
        activity.startActivity(new Intent(activity, ExtraScreen2Activity.class).putExtra("issplash", 2));
    }
}
