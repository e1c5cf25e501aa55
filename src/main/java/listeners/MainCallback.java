package listeners;

import android.content.Intent;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Home;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.MainActivity;

import ads.AdCallback;

/**
 * MainActivity's start button, once its ad gate is done: opens the home screen.
 */
public final class MainCallback implements AdCallback {
    public final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // issplash is set to 2, as in the other start callbacks; MainActivity is not finished and
        // stays on the back stack.
        activity.startActivity(new Intent(activity, FMActivity_Home.class).putExtra("issplash", 2));
    }
}
