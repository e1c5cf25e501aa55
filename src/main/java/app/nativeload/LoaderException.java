/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package app.nativeload;

public final class LoaderException extends RuntimeException {
    public LoaderException(String message) {
        super(message);
    }
}
