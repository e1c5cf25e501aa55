package app.geometry;

/**
 * Adds int width and height to the x and y inherited from Point.
 */
public final class Size extends Point {
    public int height;
    public int width;
}
