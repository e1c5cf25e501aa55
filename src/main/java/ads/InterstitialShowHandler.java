package ads;

import android.app.Activity;
import android.content.Intent;

import com.pesonal.adsdk.CustomIntAds_Activity;

/**
 * Shows the interstitial as soon as it loads. On failure it may open a custom ad screen or just
 * notify the callback.
 */
public final class InterstitialShowHandler extends s6.b_2 {
    public final Activity activity;
    public final AdCallback callback;
    public final AdManager owner;
    public InterstitialShowHandler(AdManager o, Activity a, AdCallback c) {
        owner = o;
        activity = a;
        callback = c;
    }
    @Override
    public void d(s6.a_2 ad) {
        owner.adMobInterstitialBackup = ad;
        // The dialog is dismissed before showing, so it does not cover the ad.
        owner.progressDialog.dismiss();
        if (owner.adMobInterstitialBackup != null) {
            owner.adMobInterstitialBackup.d(activity);
        }
        owner.adMobInterstitialBackup.b(new ShowAdListener(this));
    }

    @Override
    public void c(j6.j_2 a) {
        owner.adMobInterstitialBackup = null;
        owner.progressDialog.dismiss();
        // Custom ads are considered only when the native list is non-empty. Otherwise the callback
        // is notified directly.
        if (AdManager.nativeAds.size() != 0) {
            CustomAdItem entry = owner.nextCustomAd();
            if (entry != null && AdManager.customAdsEnabled == 1) {
                // The entry and callback are passed through static fields before the activity
                // starts, so the screen can read them.
                CustomIntAds_Activity.customAdItem = entry;
                CustomIntAds_Activity.adListener = callback;
                AdManager.activity.startActivity(new Intent(AdManager.activity, CustomIntAds_Activity.class));
                return;
            }
            if (callback != null) {
                callback.onComplete();
                return;
            }
            return;
        }
        if (callback != null) {
            callback.onComplete();
            return;
        }
    }
}
