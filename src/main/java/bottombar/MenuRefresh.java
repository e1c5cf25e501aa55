/*
 * Runnable that places an ActionMenuView horizontally. On run, it asks the bar's
 * getActionMenuViewTranslationX for the view, offset and animate flag, then sets the result as the
 * view's translationX. All inputs are fixed when the object is built.
 */
package bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import util.LibraryMembers;

/**
 * Sets the menu view's horizontal position from the bar's getActionMenuViewTranslationX. It can be run directly or posted
 * to the view.
 */
public final class MenuRefresh implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final boolean animate;
    public final int offset;
    public final ActionMenuView menuView;

    public MenuRefresh(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.animate = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActionMenuView actionMenuView = this.menuView;
        // The call result is cast to int before it is widened to float, so it must be an Integer;
        // any other type throws ClassCastException.
        actionMenuView.setTranslationX((float) (int) LibraryMembers.call(this.bottomAppBar, BottomAppBar.class,
                "getActionMenuViewTranslationX", new Class<?>[] {ActionMenuView.class, int.class, boolean.class},
                actionMenuView, this.offset, this.animate));
    }
}
