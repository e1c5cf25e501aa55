package app.geometry;

import shape.Shape;

/**
 * Holds a mutable pair of int bounds, min and max, as a Shape.
 */
public final class Range implements Shape {
    public int max;
    public int min;
}
