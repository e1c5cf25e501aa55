package listeners;

import android.content.Context;
import android.content.Intent;

import com.onesignal.k1_2;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.splashexit.Activity.SplashActivity;

import org.json.JSONObject;

/**
 * Opening a push notification opens the app at its first screen.
 */
public final class OneSignalHandler implements k1_2.OpenedHandler {
    public final SplashActivity splash;
    public final Context context;

    public OneSignalHandler(SplashActivity splash, Context context) {
        this.splash = splash;
        // Keeps the application context rather than the one passed in, so starts below go through
        // it.
        this.context = context.getApplicationContext();
    }

    @Override
    public void a(JSONObject notification) {
        // NEW_TASK is needed to start from a non-activity context; CLEAR_TOP closes screens above
        // an existing SplashActivity. The notification data is not read.
        context.startActivity(new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
