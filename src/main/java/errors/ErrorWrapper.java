package errors;

/**
 * An error of the VPN service, with a message or a reason.
 */
public class ErrorWrapper extends Exception {

    public ErrorWrapper(String message) {
        super(message);
    }

    public ErrorWrapper(Throwable cause) {
        super(cause);
    }

    public static ErrorWrapper withMessage(String message) {
        return new ErrorWrapper(message);
    }

    /**
     * The reason becomes the message, so this builds the same kind of error as withMessage.
     */
    public static ErrorWrapper fromReason(String reason) {
        return new ErrorWrapper(reason);
    }

    /** The error as it is when it is one, else wrapping it. */
    public static ErrorWrapper cast(Throwable error) {
        // An ErrorWrapper comes back as the same object, not wrapped twice; any other error
        // becomes the cause.
        return error instanceof ErrorWrapper ? (ErrorWrapper) error : new ErrorWrapper(error);
    }
}
