package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Moves the FAB sideways by bottomAppBar.A(offset), then registers a follow-up callback through m.
 */
public final class FabTranslateCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslateCallback(BottomAppBar bottomAppBar, int i) {
        this.bottomAppBar = bottomAppBar;
        this.offset = i;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public final void a(FloatingActionButton floatingActionButton) {
        // The translation is set at once, before m runs the nested callback.
        floatingActionButton.setTranslationX((float) this.bottomAppBar.A(this.offset));
        floatingActionButton.m(new FloatingActionButton.a_2() {
            @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
            public final void b() {
                BottomAppBar bottomAppBar = FabTranslateCallback.this.bottomAppBar;
                int i = BottomAppBar.q0;
                Objects.requireNonNull(bottomAppBar);
            }
        }, true);
    }
}
