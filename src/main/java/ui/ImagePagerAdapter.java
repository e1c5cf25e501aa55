package ui;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

/**
 * Pager adapter that shows one image per page with a top-to-bottom shadow gradient drawn over it.
 */
public final class ImagePagerAdapter extends PagerAdapter {

    public final Context context;
    public final int[] imageIds;

    public ImagePagerAdapter(Context context, int[] imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public final int getCount() {
        // A null id array yields zero pages instead of failing.
        return imageIds == null ? 0 : imageIds.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated views themselves, so the key object returned by instantiateItem
        // is compared by identity.
        return object == view;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fm_itemimage_viewpager, null);

        Context context = this.context;

        ImageView imageView = view.findViewById(R.id.image);
        Resources resources = context.getResources();
        // Assumes position lies within imageIds; the pager only asks for positions below
        // getCount().
        int imageId = imageIds[position];
        Drawable drawable = ContextCompat.getDrawable(context, imageId);
        GradientDrawable gradient =
         new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, resources
          .getIntArray(R.array.shadow_gradient));
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setShape(GradientDrawable.RECTANGLE);
        // Layer order puts the gradient above the image, so the shadow covers it.
        imageView.setImageDrawable(new LayerDrawable(new Drawable[] {
         drawable, gradient }));

        // The view is added here and removed in destroyItem with the same object, keeping the
        // container in step with the pager.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
