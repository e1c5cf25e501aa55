package remote;

import android.content.Context;

import network.state.ConnectionInspector;

/**
 * Whether the device is online.
 */
public class NetworkStatus {
    public final ConnectionInspector inspector;

    /**
     * Each status builds its own inspector from the given context.
     */
    public NetworkStatus(Context context) {
        this.inspector = new ConnectionInspector(context);
    }
}
