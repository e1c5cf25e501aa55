// Stand-in for a VPN SDK transport, without a tunnel: a start makes it active and tells its
// listeners it completed, a stop makes it inactive. Its Factory is what a transport descriptor names.
package com.anchorfree.vpnsdk.transport;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.vpn.RequestCallback;
import app.vpn.Transport;
import app.vpn.TransportCallback;
import app.vpn.TransportStatus;
import config.ConfigSource;
import connection.ConnectionPolicy;
import connection.ConnectionRecord;
import request.TransportRequest;

public class LocalTransport extends Transport {
    private final List<TransportCallback> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean active;
    private int attempts;

    @Override
    public void startVpn(TransportRequest request, RequestCallback callback) {
        active = true;
        attempts++;
        for (TransportCallback listener : listeners) {
            listener.complete();
        }
    }

    @Override
    public void stopVpn() {
        active = false;
    }

    @Override
    public void update(TransportRequest request) {
    }

    @Override
    public void prepare(Bundle bundle) {
    }

    @Override
    public void restart() {
        stopVpn();
        startVpn(null, null);
    }

    @Override
    public void cancel() {
        stopVpn();
    }

    @Override
    public void addListener(TransportCallback callback) {
        listeners.add(callback);
    }

    @Override
    public void removeListener(TransportCallback callback) {
        listeners.remove(callback);
    }

    @Override
    public TransportStatus getStatus() {
        return TransportStatus.empty();
    }

    @Override
    public int getCount(String key) {
        return 0;
    }

    @Override
    public int getAttemptId() {
        return attempts;
    }

    @Override
    public String getName() {
        return "local";
    }

    @Override
    public List<ConnectionRecord> getConnections() {
        return Collections.emptyList();
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void handleCommand(int code, Bundle bundle) {
    }

    @Override
    public void setOption(String key, String value) {
    }

    public static class Factory implements factory.TransportFactory {
        @Override
        public Transport create(Context context, ConfigSource settings, ConnectionPolicy retryPolicy,
                                ConnectionPolicy fallbackPolicy) {
            return new LocalTransport();
        }
    }
}
