/*
 * Holds one mutable int value in a public field, as a Shape.
 */
package app.geometry;

import shape.Shape;

public final class Counter implements Shape {
    public int value;
}
