/*
 * Edge treatment with five public float fields for pivot, radius and start coordinates, all
 * starting at 0.
 */
package bottombar;

public final class MotionState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float pivotX;
    public float pivotY;
    public float radius;
    public float startX;
    public float startY;
}
