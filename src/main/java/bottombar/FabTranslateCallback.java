package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import util.LibraryMembers;

/**
 * Moves the FAB sideways by the bar's getFabTranslationX(offset), then shows it with a follow-up
 * callback.
 */
public final class FabTranslateCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslateCallback(BottomAppBar bottomAppBar, int i) {
        this.bottomAppBar = bottomAppBar;
        this.offset = i;
    }

    @Override
    public final void onHidden(FloatingActionButton floatingActionButton) {
        // The translation is set at once, before show runs the nested callback.
        floatingActionButton.setTranslationX((float) LibraryMembers.call(this.bottomAppBar,
                BottomAppBar.class, "getFabTranslationX", new Class<?>[] {int.class}, this.offset));
        floatingActionButton.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public final void onShown(FloatingActionButton fab) {
                BottomAppBar bottomAppBar = FabTranslateCallback.this.bottomAppBar;
                Objects.requireNonNull(bottomAppBar);
            }
        });
    }
}
