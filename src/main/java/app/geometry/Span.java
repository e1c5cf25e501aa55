package app.geometry;

import shape.Shape;

/**
 * Holds int min and max bounds; Interval extends it with a depth.
 */
public class Span implements Shape {
    public int max;
    public int min;
}
