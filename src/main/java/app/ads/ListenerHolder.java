/*
 * Declares a nested key type whose equals returns true when compared with the same instance and
 * false for objects that are not keys.
 */
package app.ads;

import java.util.Objects;

public final class ListenerHolder<L> {
    public static final class ListenerKey<L> {
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof ListenerKey) {
                Objects.requireNonNull((ListenerKey) other);
                // The key has no state to compare.
                throw null;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            System.identityHashCode(null);
            throw null;
        }
    }
}
