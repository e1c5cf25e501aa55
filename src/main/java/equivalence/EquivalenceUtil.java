package equivalence;

/**
 * Holds only the Checker interface; it has no state or methods.
 */
public final class EquivalenceUtil {

    /** Tells whether two values agree in the part named. */
    public interface Checker {
        boolean areEquivalent(Object first, Object second, int part);
    }
}
