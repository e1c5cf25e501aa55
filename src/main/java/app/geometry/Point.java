package app.geometry;

import shape.Shape;

/**
 * Holds a mutable x and y int pair; Rect and Size extend it.
 */
public class Point implements Shape {
    public int x;
    public int y;
}
