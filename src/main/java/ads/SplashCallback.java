package ads;

/**
 * Marker type passed through the splash chain. It has no methods of its own.
 */
public interface SplashCallback {
}
