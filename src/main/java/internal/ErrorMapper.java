package internal;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import client.ErrorInfo;

/**
 * Maps a failure to the code and message sent to the remote caller.
 */
public final class ErrorMapper {

    /**
     * Timeouts and network faults share code 2 with different messages; anything else, null
     * included, maps to code 0.
     */
    public static ErrorInfo map(Throwable error) {
        if (error instanceof TimeoutException) {
            return new ErrorInfo(2, "Timeout");
        }
        if (error instanceof IOException) {
            return new ErrorInfo(2, "Network error");
        }
        return new ErrorInfo(0, "Internal error");
    }
}
