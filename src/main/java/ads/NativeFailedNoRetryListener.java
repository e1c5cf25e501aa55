package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A failed native load is not retried: the slot falls back to a house ad, or is hidden when there
 * is none.
 */
public final class NativeFailedNoRetryListener extends j6.c_2 {
    public final AdManager owner;
    public final Activity activity;
    public final ViewGroup container;

    public NativeFailedNoRetryListener(AdManager owner, Activity activity, ViewGroup container) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void c(j6.j_2 error) {
        // The loaded ad and state are reset before the fallback runs, so code reading nativeState
        // sees "Fail".
        owner.loadedNativeAd = null;
        AdManager.nativeState = "Fail";
        owner.showCustomNativeAd(activity, container, 1);
    }
}
