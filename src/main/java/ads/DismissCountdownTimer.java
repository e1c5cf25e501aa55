package ads;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * After the full duration it dismisses the dialog and shows the loaded ad. Ticks arrive every 1000
 * ms and do nothing.
 */
public final class DismissCountdownTimer extends CountDownTimer {
    public DismissCountdownTimer(AdManager o, long duration, Activity a) {
        super(duration, 1000);
        owner = o;
        activity = a;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        owner.progressDialog.dismiss();
        owner.adMobInterstitial.d(activity);
    }

    public final Activity activity;
    public final AdManager owner;
}
