package ads;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import com.pesonal.adsdk.CustomIntAds_Activity;

/**
 * Shows the view when the first animation starts, then chains a zoom-out when that animation ends.
 */
public final class ZoomOutAnimationListener implements Animation.AnimationListener {
    public final CustomIntAds_Activity activity;
    public final View view;
    public ZoomOutAnimationListener(CustomIntAds_Activity act, View v) {
        activity = act;
        view = v;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation zoomOut = AnimationUtils.loadAnimation(activity, R.anim.sdk_zoom_out);
        // Keeps the view in its zoomed-out state after the animation instead of snapping back.
        zoomOut.setFillAfter(true);
        view.startAnimation(zoomOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
