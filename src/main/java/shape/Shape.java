package shape;

/**
 * Marks the plain geometry holders (points, sizes, ranges and the like).
 */
public interface Shape {
}
