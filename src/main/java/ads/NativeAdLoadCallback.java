package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a loaded native ad in its slot, unless the activity is gone or being recreated, in which
 * case the ad is destroyed.
 */
public final class NativeAdLoadCallback implements w6.b_2.b_3 {
    public final AdManager owner;
    public final Activity activity;
    public final ViewGroup container;
    public final View adView;

    public NativeAdLoadCallback(AdManager owner, Activity activity, ViewGroup container, View adView) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void a(w6.b_2 nativeAd) {
        // A load can finish after the activity has gone or is about to be recreated. Showing it
        // then would attach it to a stale view tree, so it is discarded instead.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.a();
            return;
        }
        owner.populateNativeAdView(container, nativeAd, adView);
    }
}
