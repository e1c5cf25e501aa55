/*
 * A VpnException that only carries a given throwable as its cause.
 */
package errors;

public final class WrappedException extends VpnException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
