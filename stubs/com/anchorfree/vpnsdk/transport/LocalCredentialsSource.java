// Stand-in for a VPN SDK credentials source, without a partner server: it answers every load with
// local credentials for the transport asked, and keeps the last start parameters in memory.
package com.anchorfree.vpnsdk.transport;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.x_2;

import app.session.TransportConfig;
import callbacks.ConnectCallback;
import connection.Session;
import params.StartParams;
import vpn.Transport;
import vpn.TransportResponse;

public class LocalCredentialsSource implements Transport {
    private final TransportConfig config;
    private StartParams startParams;

    public LocalCredentialsSource(Context context, Bundle extras, TransportConfig config, x_2 settings, i0_2 sdkConfig) {
        this.config = config;
    }

    @Override
    public TransportResponse get(String transportId, Session session, Bundle bundle) {
        return new TransportResponse("local credentials for " + transportId + " of " + config.clientInfo.getCarrierId());
    }

    @Override
    public void load(String transportId, Session session, Bundle bundle, ConnectCallback<TransportResponse> callback) {
        callback.onSuccess(get(transportId, session, bundle));
    }

    @Override
    public void preloadCredentials(String transportId, Bundle bundle) {
    }

    @Override
    public void storeStartParams(StartParams startParams) {
        this.startParams = startParams;
    }

    @Override
    public StartParams loadStartParams() {
        return startParams;
    }
}
