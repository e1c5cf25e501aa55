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

    /**
     * A VpnException as it is; any other throwable wrapped as the cause of one.
     */
    public static VpnException cast(Throwable error) {
        return error instanceof VpnException ? (VpnException) error : new WrappedException(error);
    }

    public static VpnException vpnConnectCanceled() {
        return new VpnException("VPN connect canceled");
    }
}
