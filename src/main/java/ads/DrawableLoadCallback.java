package ads;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Clears the group only when the drawable load fails. Success changes nothing here.
 */
public final class DrawableLoadCallback implements RequestListener<Drawable> {
    public final ViewGroup group;

    public DrawableLoadCallback(ViewGroup g) {
        group = g;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        group.removeAllViews();
        return false;
    }
}
