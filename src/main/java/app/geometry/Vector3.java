package app.geometry;

import shape.Shape;

/**
 * Holds three mutable int coordinates, x, y and z, as a Shape.
 */
public final class Vector3 implements Shape {
    public int x;
    public int y;
    public int z;
}
