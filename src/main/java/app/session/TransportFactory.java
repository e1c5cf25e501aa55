package app.session;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Executor;

import network.NetworkInfoProvider;

public final class TransportFactory {

    /**
     * Only wraps the arguments in a TransportConfig. Nothing is validated or started.
     */
    public static TransportConfig create(Context context, ClientInfo clientInfo, NetworkInfoProvider networkInfo,
                                         TransportCredentials credentials, Executor executor) {
        return new TransportConfig(context, clientInfo, networkInfo, credentials, executor);
    }
}
