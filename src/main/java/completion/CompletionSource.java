package completion;

public final class CompletionSource {

    /** Told when an operation that returns nothing is done. */
    public interface CompletableCallback {
        /**
         * Called when the operation is done. It carries no result.
         */
        void complete();
    }
}
