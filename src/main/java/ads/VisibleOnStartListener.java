package ads;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes the view visible as soon as an animation starts, so it can stay hidden until then.
 */
public final class VisibleOnStartListener implements Animation.AnimationListener {
    public final View view;

    public VisibleOnStartListener(View v) {
        view = v;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
