package vpn;

import android.os.Bundle;

/**
 * Loaded credentials: the extras a transport starts with, the tracking data and a description.
 */
public class TransportResponse {
    /**
     * The references are final but both bundles start empty. The transport fills them after
     * construction.
     */
    public final Bundle extras = new Bundle();
    public final Bundle trackingData = new Bundle();
    public final String info;

    public TransportResponse(String info) {
        this.info = info;
    }
}
