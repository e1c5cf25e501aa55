package ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Clears the group only when the drawable load fails. Success changes nothing here.
 */
public final class DrawableLoadCallback implements z5.g_2<Drawable> {
    public final ViewGroup group;

    public DrawableLoadCallback(ViewGroup g) {
        group = g;
    }

    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void b() {
        group.removeAllViews();
    }
}
