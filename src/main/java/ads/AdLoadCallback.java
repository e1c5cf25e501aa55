package ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stores a loaded ad on the owner and notifies the callback at once. On failure it notifies after
 * a delay.
 */
public final class AdLoadCallback extends s6.b_2 {
    public final AdCallback finishedCallback;

    public AdLoadCallback(AdManager o, AdCallback cb) {
        owner = o;
        finishedCallback = cb;
    }

    @Override
    public void d(s6.a_2 ad) {
        owner.adMobInterstitial = ad;
        if (finishedCallback != null) {
            finishedCallback.onComplete();
            return;
        }
    }

    @Override
    public void c(j6.j_2 a) {
        // The flag stays true for the 1800 ms delay and is cleared after the callback runs.
        AdManager.isLoadingFlag = true;
        owner.adMobInterstitial = null;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finishedCallback != null) {
                    finishedCallback.onComplete();
                }
                AdManager.isLoadingFlag = false;
            }
        }, 1800);
    }

    public final AdManager owner;
}
