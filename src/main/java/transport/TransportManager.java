/*
 * Loads the transport for a requested name and client. A ConfigLoader call produces the descriptor
 * list. TransportCreator then picks a descriptor and reuses or builds a cached Transport on the
 * manager's executor.
 */
package transport;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.x_2;
import com.anchorfree.sdk.z_2;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

import factory.AppContextHolder;
import logging.Logger;
import app.session.ConfigLoader;
import bolts.Task;
import vpn.Transport;

public final class TransportManager {
    public static final Logger logger = new Logger("SwitchableCredentialsSource");
    public final AppContextHolder contextHolder;
    public z_2 credentialsSource;
    public final i0_2 config;
    public final Executor executor;
    /**
     * Keyed as "descriptorName:baseUrl:carrierId"; in this code it is read and written only by
     * TransportCreator, and it may hold null values.
     */
    public final HashMap<String, Transport> transportCache = new HashMap<>();

    public TransportManager(i0_2 config, Executor executor, AppContextHolder contextHolder, z_2 credentialsSource) {
        this.config = config;
        this.executor = executor;
        this.contextHolder = contextHolder;
        this.credentialsSource = credentialsSource;
    }

    public final Task<TransportEntry> loadTransport(String transportName, ClientInfo clientInfo, x_2 settings) {
        i0_2 sdkConfig = this.config;
        Objects.requireNonNull(sdkConfig);
        // ConfigLoader starts through Task.call with sdkConfig.b; its list result is handed to
        // TransportCreator, which runs on this manager's executor.
        return Task.call(new ConfigLoader(sdkConfig), sdkConfig.b, null).continueWith(new TransportCreator(this, transportName, clientInfo, settings), this.executor, null);
    }
}
