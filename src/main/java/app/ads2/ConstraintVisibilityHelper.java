/*
 * A constraint helper that, when its XML declares android:visibility or android:elevation, copies
 * its own visibility to the views it references and adds its elevation to their translationZ. init
 * records which of the two attributes were present. onAttachedToWindow then applies them once the
 * parent ConstraintLayout can resolve the ids in mIds. Later setVisibility and setElevation calls,
 * and constraint-set application, go through applyLayoutFeatures with the parent layout.
 */
package app.ads2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class ConstraintVisibilityHelper extends ConstraintHelper {
    /**
     * init sets this only when android:elevation appears in the helper's XML, and never clears it.
     */
    public boolean applyElevation;
    public boolean applyVisibility;

    protected ConstraintVisibilityHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout layout) {
        // Delegates to applyLayoutFeatures, so applying a constraint set propagates visibility and
        // elevation the same way the setters below do.
        applyLayoutFeatures(layout);
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        // A helper created in code has no attributes, so both flags stay false and
        // onAttachedToWindow changes nothing.
        if (attrs != null) {
            TypedArray content = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ConstraintLayout_Layout);
            // Only attributes actually set in XML are iterated, so the presence of an attribute
            // turns its flag on, whatever its value.
            int count = content.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = content.getIndex(i);
                // Attribute indices that turn on passing visibility and elevation to the referenced views.
                if (index == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    this.applyVisibility = true;
                } else if (index == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray must be recycled once the indices have been read.
            content.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Ids are resolved through the parent, so a helper whose parent is not a
            // ConstraintLayout does nothing here.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                int j = 0;
                while (j < this.mCount) {
                    View v = layout.getViewById(this.mIds[j]);
                    // Ids that do not resolve to a child view are skipped.
                    if (v != null) {
                        if (this.applyVisibility) {
                            v.setVisibility(visibility);
                        }
                        // Elevation is added to the view's current translationZ, e.g. elevation 4
                        // on a view with translationZ 2 gives 6; zero or negative elevation is
                        // ignored.
                        if (this.applyElevation && elevation > 0.0f) {
                            v.setTranslationZ(v.getTranslationZ() + elevation);
                        }
                    }
                    j = j + 1;
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // Before attachment the parent is null, so only the super call takes effect.
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }
}
