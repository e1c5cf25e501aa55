/*
 * Continuation of TransportManager.loadTransport that picks a descriptor from the loaded list and
 * returns it with a Transport instance. With no requested name, the first descriptor is used;
 * otherwise, the last one whose name is equal. Transports are cached in the manager under
 * descriptor name, base URL and carrier id, and a missing one is built by reflection from the
 * descriptor's factory class name. The result is null when the list is null or no descriptor
 * matches.
 */
package transport;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.x_2;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import factory.AppContextHolder;
import network.NetworkInfoProvider;
import app.session.TransportConfig;
import app.session.TransportCredentials;
import app.session.TransportDescriptor;
import app.session.TransportFactory;
import bolts.Task;
import bolts.Continuation;
import vpn.Transport;

public final class TransportCreator implements Continuation {
    public final TransportManager transportManager;
    public final String transportName;
    public final ClientInfo clientInfo;
    public final x_2 config;

    @Override
    public final Object then(Task task) {
        TransportManager manager = this.transportManager;
        String name = this.transportName;
        ClientInfo info = this.clientInfo;
        x_2 settings = this.config;
        Objects.requireNonNull(manager);
        List list = (List) task.getResult();
        if (list != null) {
            TransportDescriptor descriptor;
            // An empty name with an empty list drops into the loop, finds nothing and ends with a
            // null result.
            if (TextUtils.isEmpty(name) && list.size() > 0) {
                descriptor = (TransportDescriptor) list.get(0);
            } else {
                // The last descriptor with a matching name wins.
                descriptor = null;
                for (TransportDescriptor candidate : (List<TransportDescriptor>) list) {
                    if (candidate.getName().equals(name)) {
                        descriptor = candidate;
                    }
                }
            }
            TransportManager.logger.debug(null, "Ensure transport: %s", descriptor);
            if (descriptor != null) {
                // For example, descriptor "x", base URL "u" and carrier "c" give key "x:u:c", so
                // one descriptor has a separate transport per client endpoint and carrier.
                String cacheKey = String.format("%s:%s:%s", descriptor.getName(), info.getBaseUrl(), info.getCarrierId());
                Transport transport = manager.transportCache.get(cacheKey);
                // HashMap.get returns null both for a missing key and for a stored null, so a
                // transport whose construction failed is tried again on the next call.
                if (transport == null) {
                    i0_2 sdkConfig = manager.config;
                    TransportCredentials credentials = new TransportCredentials(sdkConfig, manager.credentialsSource);
                    AppContextHolder contextHolder = manager.contextHolder;
                    Objects.requireNonNull(contextHolder);
                    try {
                        AppContextHolder.logger.debug(null, "Try to create transport for name %s", descriptor);
                        // The factory class needs a public constructor taking Context, Bundle,
                        // TransportConfig, x_2 and i0_2 in that order; any other shape throws and
                        // is caught below.
                        Constructor<?> constructor = Class.forName(descriptor.getFactory().getClassName())
                                .getConstructor(Context.class, Bundle.class, TransportConfig.class, x_2.class, i0_2.class);
                        Bundle bundle = new Bundle();
                        Context context = contextHolder.context;
                        // Each build gets a fresh empty Bundle and a TransportConfig with its own
                        // new single-thread executor.
                        TransportConfig transportConfig = TransportFactory.create(context, info, NetworkInfoProvider.get(context), credentials, Executors.newSingleThreadExecutor());
                        transport = (Transport) constructor.newInstance(contextHolder.context, bundle, transportConfig, settings, sdkConfig);
                    } catch (Throwable th) {
                        AppContextHolder.logger.error(th);
                        transport = null;
                    }
                    manager.transportCache.put(cacheKey, transport);
                }
                return new TransportEntry(descriptor, transport);
            }
        }
        // Null when the loaded list is null or no descriptor matched; LoadConfigTask treats this
        // as an invalid transport.
        return null;
    }

    public TransportCreator(TransportManager transportManager, String transportName, ClientInfo clientInfo, x_2 config) {
        this.transportManager = transportManager;
        this.transportName = transportName;
        this.clientInfo = clientInfo;
        this.config = config;
    }
}
