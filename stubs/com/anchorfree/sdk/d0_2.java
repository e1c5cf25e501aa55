// Stand-in for the VPN SDK's session store (obfuscated d0_2): a the JSON parser, b the sessions by
// id, c the session state a service bundle carries (its session config as JSON under
// "extra:session_config", the flags under "extra:reconnect" and "extra:resume").
package com.anchorfree.sdk;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.session.SessionState;

public class d0_2 {
    public final Gson a = new Gson();
    public final Map<String, Object> b = new ConcurrentHashMap<>();
    private final ClientInfo clientInfo;

    public d0_2(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public SessionState c(Bundle bundle) {
        SessionConfig config = a.fromJson(bundle.getString("extra:session_config"), SessionConfig.class);
        return new SessionState(config, clientInfo, bundle.getBoolean("extra:reconnect"), bundle.getBoolean("extra:resume"));
    }
}
