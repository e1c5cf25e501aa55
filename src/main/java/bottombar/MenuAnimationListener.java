/*
 * Animator listener for the bottom bar's menu animation. Unless the run was cancelled, it applies
 * any pending menu resource and then repositions the menu view through MenuRefresh.
 * onAnimationCancel sets a flag that the later onAnimationEnd checks, so a cancelled run skips
 * both steps. When a menu was replaced, the refresh is posted to the view's queue; otherwise it
 * runs at once.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

import util.LibraryMembers;

public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    /**
     * Set by onAnimationCancel and never reset here, so after one cancel every later end on this
     * listener does nothing.
     */
    public boolean cancelled;
    /**
     * Handed to MenuRefresh unchanged as its offset.
     */
    public final int menuCount;
    public final ActionMenuView menuView;

    public MenuAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuCount = i;
        this.animate = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            // A value of 0 means no menu is pending. The result must unbox to int, or the cast
            // throws.
            int pendingMenu = (int) LibraryMembers.get(bottomAppBar, BottomAppBar.class, "pendingMenuResId");
            // Captured before pendingMenuResId is zeroed, because it later decides between post and run.
            boolean menuReplaced = pendingMenu != 0;
            if (pendingMenu != 0) {
                // Zeroes pendingMenuResId, so the pending menu is applied only once, and removes the
                // old items before inflating the pending id.
                bottomAppBar.replaceMenu(pendingMenu);
            }
            BottomAppBar bar = this.bottomAppBar;
            ActionMenuView view = this.menuView;
            int count = this.menuCount;
            boolean animate = this.animate;
            // A null bar throws NullPointerException here, before any refresh is built.
            Objects.requireNonNull(bar);
            MenuRefresh menuRefresh = new MenuRefresh(bar, view, count, animate);
            if (menuReplaced) {
                view.post(menuRefresh);
            } else {
                menuRefresh.run();
            }
        }
    }
}
