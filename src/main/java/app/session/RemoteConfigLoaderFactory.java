package app.session;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.ConnectionObserver;
import com.anchorfree.sdk.KeyValueStore;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.VpnManager;
import com.google.gson.Gson;

import java.util.Map;

import deps.DependencyRegistry;

/**
 * Each create call builds a new loader. No loader is cached.
 */
public final class RemoteConfigLoaderFactory implements DependencyRegistry.Factory {
    public final Context context;
    public final VpnManager vpnManager;
    public final Gson gson;
    public final KeyValueStore store;
    public final ConnectionObserver observer;

    public RemoteConfigLoaderFactory(Context context, VpnManager vpnManager, Gson gson, KeyValueStore store,
                                     ConnectionObserver observer) {
        this.context = context;
        this.vpnManager = vpnManager;
        this.gson = gson;
        this.store = store;
        this.observer = observer;
    }

    /** A loader for the carrier of the "client" argument. */
    @Override
    public Object create(Map<String, Object> args) {
        // The "client" argument must be a ClientInfo. A missing one throws NullPointerException,
        // and any other type throws ClassCastException.
        ClientInfo client = (ClientInfo) args.get("client");
        return new RemoteConfigLoader(gson, store, client.getCarrierId());
    }
}
