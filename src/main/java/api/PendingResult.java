/*
 * Abstract holder typed by a Result subtype, declaring only a no-argument completion callback.
 */
package api;

public abstract class PendingResult<R extends Result> {
    public interface Callback {
        void onComplete();
    }
}
