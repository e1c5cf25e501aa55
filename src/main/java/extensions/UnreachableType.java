package extensions;

/**
 * A type with no values, for calls that never return.
 */
public final class UnreachableType {
    /**
     * Private and never called here, so no instance can exist.
     */
    private UnreachableType() {
    }
}
