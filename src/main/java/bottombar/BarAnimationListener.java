package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

import util.LibraryMembers;

public final class BarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BarAnimationListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A null bar throws NullPointerException here, before modeAnimator is touched.
        Objects.requireNonNull(this.bottomAppBar);
        // onAnimationEnd also follows a cancel, so modeAnimator is cleared either way.
        LibraryMembers.set(this.bottomAppBar, BottomAppBar.class, "modeAnimator", null);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
    }
}
