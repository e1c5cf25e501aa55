// Stand-in for the VPN SDK's VPN manager, without a tunnel: it prepares and starts sessions on its executor.
package com.anchorfree.sdk;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.ExecutorService;

import bolts.Task;
import config.ConfigReader;

public class VpnManager {
    public final ExecutorService executor;
    public final ConfigReader configReader;

    public VpnManager(ExecutorService executor, ConfigReader configReader) {
        this.executor = executor;
        this.configReader = configReader;
    }

    public Task<Object> refresh() {
        return Task.forResult(null);
    }

    public Object prepare(SessionConfig config, ClientInfo clientInfo) {
        return config;
    }

    public Task<Object> start(Bundle extras) {
        return Task.forResult(extras);
    }
}
