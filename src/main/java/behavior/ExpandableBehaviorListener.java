/*
 * Animator listener for an ExpandableTransformationBehavior: when that behavior's animation stops,
 * it clears the behavior's currentAnimation field through LibraryMembers.set.
 */
package behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import util.LibraryMembers;

public final class ExpandableBehaviorListener extends AnimatorListenerAdapter
{

    /**
     * The behavior whose currentAnimation is cleared; it is fixed at construction.
     */
    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorListener(ExpandableTransformationBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        // Sets behavior.currentAnimation to null; this also runs after a cancel.
        LibraryMembers.set(behavior, ExpandableTransformationBehavior.class, "currentAnimation", null);
    }
}
