package client;

/**
 * An error's numeric code with its message, both fixed once built.
 */
public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
