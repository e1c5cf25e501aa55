package errors;

/**
 * A transport could not do what it was asked.
 */
public class TransportException extends ErrorWrapper {

    /**
     * Carries only a message and no cause, unlike ErrorWrapper(Throwable).
     */
    public TransportException(String message) {
        super(message);
    }
}
