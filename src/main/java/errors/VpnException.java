package errors;

import java.io.IOException;

/**
 * Base of these errors; as an IOException it is a checked exception.
 */
public class VpnException extends IOException {
    public static final int DEFAULT_CODE = 0;

    public VpnException() {
    }

    public VpnException(String message) {
        super(message);
    }

    public VpnException(Throwable cause) {
        super(cause);
    }
}
