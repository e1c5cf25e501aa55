package app.session;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Executor;

import network.NetworkInfoProvider;

/**
 * What a credentials source is built with: its client, network info, credentials and executor.
 */
public final class TransportConfig {
    public final Context context;
    public final ClientInfo clientInfo;
    public final NetworkInfoProvider networkInfo;
    public final TransportCredentials credentials;
    public final Executor executor;

    /**
     * Package-private, so code outside app.session goes through TransportFactory.create. No
     * argument is checked for null.
     */
    TransportConfig(Context context, ClientInfo clientInfo, NetworkInfoProvider networkInfo,
                    TransportCredentials credentials, Executor executor) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.networkInfo = networkInfo;
        this.credentials = credentials;
        this.executor = executor;
    }
}
