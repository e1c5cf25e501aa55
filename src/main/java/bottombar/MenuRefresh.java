package bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Sets the menu view's horizontal position from bottomAppBar.z. It can be run directly or posted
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
        actionMenuView.setTranslationX((float) this.bottomAppBar.z(actionMenuView, this.offset, this.animate));
    }
}
