package util;

/**
 * An error as sent to a remote caller: its message and code.
 */
public final class ErrorParcel {
    public final String message;
    public final int code;

    /**
     * Holds the message and code as given; neither is checked.
     */
    public ErrorParcel(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
