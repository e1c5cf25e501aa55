package behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableBehaviorListener extends AnimatorListenerAdapter
{

    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorListener(ExpandableTransformationBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        // Sets behavior.b to null; this also runs after a cancel.
        behavior.b = null;
    }
}
