/*
 * Transport that forwards every call to one concrete transport, chosen per connection. The choice
 * comes from a TransportDescriptor, either parsed from the request extras in startVpn or matched
 * against a restored session in prepare. For each descriptor name, the concrete transport is built
 * once through a reflectively loaded factory and then cached. Until a transport is selected, each
 * forwarding method does nothing or returns an empty default.
 */
package app.vpn;

import config.ConfigSource;

import android.os.Bundle;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.session.SessionState;
import app.session.ConfigLoader;
import app.session.TransportDescriptor;

import connection.ConnectionPolicy;
import connection.ConnectionRecord;

import errors.TransportException;

import factory.AppContextHolder;
import factory.TransportFactory;

import logging.Logger;

import request.TransportRequest;

import bolts.Task;

public final class SwitchingTransport extends Transport {
    public static final Logger LOG = new Logger("SwitchableTransport");
    /**
     * Null until selectTransport finds or builds a transport. It is also set back to null when
     * building fails, so later calls fall back to the defaults.
     */
    public Transport activeTransport = null;
    public com.anchorfree.sdk.d0_2 config;
    public final AppContextHolder factory;
    public final ConnectionPolicy fallbackPolicy;
    public final ConnectionPolicy retryPolicy;
    public final ConfigSource settings;
    public final com.anchorfree.sdk.i0_2 sink;
    /**
     * Keyed by descriptor name. Failed creations are not stored, so they are tried again on the
     * next selection with the same name.
     */
    public HashMap<String, Transport> transportCache = new HashMap<>();

    public SwitchingTransport(AppContextHolder appContextHolder, com.anchorfree.sdk.d0_2 config, com.anchorfree.sdk.i0_2 sink, ConfigSource configSource, ConnectionPolicy retryPolicy, ConnectionPolicy fallbackPolicy) {
        this.factory = appContextHolder;
        this.config = config;
        this.settings = configSource;
        this.sink = sink;
        this.retryPolicy = retryPolicy;
        this.fallbackPolicy = fallbackPolicy;
    }

    public final void selectTransport(TransportDescriptor transportDescriptor) {
        // The cached instance, or null, replaces the active transport at once. A failed lookup
        // followed by a failed build therefore leaves no earlier transport active.
        Transport transport = this.transportCache.get(transportDescriptor.getName());
        this.activeTransport = transport;
        if (transport == null) {
            AppContextHolder appContextHolder = this.factory;
            String className = transportDescriptor.getConfig().getClassName();
            Objects.requireNonNull(appContextHolder);
            Transport created;
            try {
                // the factory class is named by the descriptor and loaded reflectively
                created = ((TransportFactory) Class.forName(className).getConstructor().newInstance()).create(appContextHolder.context, this.settings, this.retryPolicy, this.fallbackPolicy);
            } catch (Throwable th) {
                // Any failure here is logged and becomes a null transport instead of propagating:
                // a missing class, a missing public no-argument constructor, a failed cast or an
                // exception from create.
                AppContextHolder.logger.error(th);
                created = null;
            }
            this.activeTransport = created;
            if (created != null) {
                // Cached under the descriptor name only, so a later selection with the same name
                // reuses this instance even if that descriptor names a different factory class.
                this.transportCache.put(transportDescriptor.getName(), this.activeTransport);
            }
        }
    }

    @Override // app.vpn.Transport
    public final void cancel() {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.cancel();
        }
    }

    @Override // app.vpn.Transport
    public final void addListener(TransportCallback transportCallback) {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.addListener(transportCallback);
        }
    }

    /**
     * With no active transport, these methods return defaults: an empty status from getStatus, an
     * empty string from getName, 0 from getCount and getAttemptId, an empty list from
     * getConnections and false from isActive.
     */
    @Override // app.vpn.Transport
    public final TransportStatus getStatus() {
        Transport transport = this.activeTransport;
        return transport != null ? transport.getStatus() : TransportStatus.empty();
    }

    @Override // app.vpn.Transport
    public final int getCount(String str) {
        Transport transport = this.activeTransport;
        if (transport != null) {
            return transport.getCount(str);
        }
        return 0;
    }

    @Override // app.vpn.Transport
    public final int getAttemptId() {
        Transport transport = this.activeTransport;
        return transport != null ? transport.getAttemptId() : 0;
    }

    @Override // app.vpn.Transport
    public final String getName() {
        Transport transport = this.activeTransport;
        return transport != null ? transport.getName() : "";
    }

    @Override // app.vpn.Transport
    public final List<ConnectionRecord> getConnections() {
        Transport transport = this.activeTransport;
        return transport != null ? transport.getConnections() : Collections.emptyList();
    }

    @Override // app.vpn.Transport
    public final boolean isActive() {
        Transport transport = this.activeTransport;
        if (transport != null) {
            return transport.isActive();
        }
        return false;
    }

    @Override // app.vpn.Transport
    public final void handleCommand(int code, Bundle bundle) {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.handleCommand(code, bundle);
        }
    }

    @Override // app.vpn.Transport
    public final void prepare(Bundle bundle) {
        com.anchorfree.sdk.i0_2 sink;
        try {
            // config.c(bundle) yields the SessionState whose session config names the transport to
            // look for.
            SessionState sessionState = this.config.c(bundle);
            sink = this.sink;
            Objects.requireNonNull(sink);
            // The ConfigLoader runs on sink.b, and waitForCompletion blocks the calling thread
            // until the descriptor list is available.
            Task task = Task.call(new ConfigLoader(sink), sink.b, null);
            task.waitForCompletion();
            List<TransportDescriptor> list = (List) task.getResult();
            if (list != null) {
                // picks the transport that the restored session was using
                for (TransportDescriptor transportDescriptor : list) {
                    // Only the first descriptor whose name equals the session's transport is used,
                    // and the method returns right after it. If none matches, the active transport
                    // stays as it was.
                    if (transportDescriptor.getName().equals(sessionState.getSessionConfig().getTransport())) {
                        selectTransport(transportDescriptor);
                        Transport transport = this.activeTransport;
                        if (transport != null) {
                            transport.prepare(bundle);
                            return;
                        }
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            // Any throwable during the restore, including one from loading or parsing, is logged
            // and not rethrown to the caller.
            LOG.error(th);
        }
    }

    @Override // app.vpn.Transport
    public final void removeListener(TransportCallback transportCallback) {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.removeListener(transportCallback);
        }
    }

    @Override // app.vpn.Transport
    public final void restart() {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.restart();
        }
    }

    @Override // app.vpn.Transport
    public final void setOption(String str, String str2) {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.setOption(str, str2);
        }
    }

    @Override // app.vpn.Transport
    public final void startVpn(TransportRequest transportRequest, RequestCallback requestCallback) throws InvalidTransportException, TransportException {
        // The extra:transportid extra holds the descriptor as JSON, parsed with fromJson on
        // config.a. The parsed descriptor's name selects the cached transport.
        TransportDescriptor transportDescriptor = (TransportDescriptor) this.config.a.fromJson(transportRequest.extras.getString("extra:transportid"), TransportDescriptor.class);
        selectTransport(transportDescriptor);
        if (this.activeTransport != null) {
            this.activeTransport.startVpn(transportRequest, requestCallback);
        } else {
            // When no transport could be built, startVpn throws InvalidTransportException, where
            // the other forwarding methods return quietly.
            throw new InvalidTransportException();
        }
    }

    @Override // app.vpn.Transport
    public final void stopVpn() {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.stopVpn();
        }
    }

    @Override // app.vpn.Transport
    public final void update(TransportRequest transportRequest) {
        Transport transport = this.activeTransport;
        if (transport != null) {
            transport.update(transportRequest);
        }
    }
}
