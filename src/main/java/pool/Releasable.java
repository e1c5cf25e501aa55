/*
 * Base type for release tracking; ReleaseTracker's volatile flag makes checkNotReleased throw
 * IllegalStateException once an object is marked released.
 */
package pool;

public abstract class Releasable {

    public static final class ReleaseTracker extends Releasable {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }

    }
}
