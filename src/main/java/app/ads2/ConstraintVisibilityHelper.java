package app.ads2;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintVisibilityHelper extends ConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    protected ConstraintVisibilityHelper() {
        super(null);
    }

    @Override
    public final void g(ConstraintLayout layout) {
        f(layout);
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray content = getContext().obtainStyledAttributes(attrs,
                    Styleables.LAYOUT_ATTRS);
            int count = content.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = content.getIndex(i);
                // Attribute indices that turn on passing visibility and elevation to the referenced views.
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray must be recycled after use, and must not be read after this.
            content.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Referenced views are changed only when the parent is a ConstraintLayout. Ids with no
        // matching view are skipped.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                int j = 0;
                while (j < this.o) {
                    View v = layout.getViewById(this.n[j]);
                    if (v != null) {
                        if (this.applyVisibility) {
                            v.setVisibility(visibility);
                        }
                        // Elevation is added to each view's current translationZ, and only when it
                        // is positive.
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
        // The super call comes first, so the new value is set before the parent is passed on.
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            f((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            f((ConstraintLayout) parent);
        }
    }
}
