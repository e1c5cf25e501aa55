package marker;

/**
 * Tells constructors apart; it carries nothing.
 */
public final class Marker {
}
