package network;

import android.content.Context;

import network.state.ConnectionInspector;

/**
 * The device's network, as credentials sources ask about it.
 */
public final class NetworkInfoProvider {
    public final ConnectionInspector inspector;

    NetworkInfoProvider(Context context) {
        this.inspector = new ConnectionInspector(context);
    }

    /**
     * Makes a new provider, with its own inspector, on every call; nothing is cached.
     */
    public static NetworkInfoProvider get(Context context) {
        return new NetworkInfoProvider(context);
    }
}
