package listeners;

import android.content.Intent;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Extrascreen.ExtraScreenActivity;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;

import ads.AdCallback;

/**
 * MainActivity's start button, once its ad gate is done: opens the extra screen.
 */
public final class Extra1Callback implements AdCallback {
    public final MainActivity activity;

    public Extra1Callback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // issplash is set to 2, as in the other start callbacks; MainActivity is not finished and
        // stays on the back stack.
        activity.startActivity(new Intent(activity, ExtraScreenActivity.class).putExtra("issplash", 2));
    }
}
