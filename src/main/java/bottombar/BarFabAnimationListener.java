package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

/**
 * Clears j0_3 once the animation stops, whether it finished or was cancelled.
 */
public final class BarFabAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BarFabAnimationListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A null bar throws NullPointerException before the field write.
        Objects.requireNonNull(this.bottomAppBar);
        Objects.requireNonNull(this.bottomAppBar);
        // onAnimationEnd also runs after a cancel, so j0_3 never keeps an ended animator.
        this.bottomAppBar.j0_3 = null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
    }
}
