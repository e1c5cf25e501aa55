/*
 * Checked exception that wraps a Status, with a message of the form "code: message".
 */
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        int statusCode = status.getStatusCode();
        String statusMessage = status.getStatusMessage();
        // A null status message becomes empty, so code 7 with no message gives "7: ".
        if (statusMessage == null) {
            statusMessage = "";
        }
        // The capacity of message length plus 13 is only a sizing hint; the builder grows if it
        // needs more.
        return new StringBuilder(String.valueOf(statusMessage).length() + 13).append(statusCode).append(": ").append(statusMessage).toString();
    }
}
