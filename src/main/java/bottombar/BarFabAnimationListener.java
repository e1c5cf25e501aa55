package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

import util.LibraryMembers;

/**
 * Clears menuAnimator once the animation stops, whether it finished or was cancelled.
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
        // onAnimationEnd also runs after a cancel, so menuAnimator never keeps an ended animator.
        LibraryMembers.set(this.bottomAppBar, BottomAppBar.class, "menuAnimator", null);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
    }
}
