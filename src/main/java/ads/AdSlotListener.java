package ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * On a load failure it may show a custom native ad, or hide the container.
 */
public final class AdSlotListener extends j6.c_2 {
    public final int adType;
    public final ViewGroup container;

    public AdSlotListener(AdManager o, ViewGroup c) {
        owner = o;
        adType = 3;
        container = c;
    }

    @Override
    public void c(j6.j_2 error) {
        if (adType != 3 && AdManager.customAdsEnabled == 1) {
            owner.showCustomNativeAd(AdManager.activity, container, adType);
        } else {
            // The container is hidden only when this setting is 0. Otherwise the empty slot stays
            // visible.
            if (AdManager.hideWhenEmpty == 0) {
                container.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    public final AdManager owner;
}
