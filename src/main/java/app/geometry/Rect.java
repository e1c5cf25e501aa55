package app.geometry;

/**
 * Adds four int edges to the x and y inherited from Point.
 */
public final class Rect extends Point {
    public int bottom;
    public int left;
    public int right;
    public int top;
}
