package app.geometry;

/**
 * Adds a mutable int depth to the min and max inherited from Span.
 */
public final class Interval extends Span {
    public int depth;
}
