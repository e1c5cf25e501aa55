package request;

import android.os.Bundle;

/**
 * What a transport is started with: its extras (the transport id among them) and a timeout in ms.
 */
public class TransportRequest {
    public final Bundle extras;
    /**
     * In milliseconds. It is kept as given, with no range check.
     */
    public final int timeout;

    public TransportRequest(Bundle extras, int timeout) {
        this.extras = extras;
        this.timeout = timeout;
    }
}
