// Stand-in for the VPN SDK's SessionConfig and its builder b_2, under the obfuscated names the app
// calls: d the reason, o the fallback transports, i the transport, b the traffic rules.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public String reason;
    public final String transport;
    public final String virtualLocation;
    public final List<String> fallbackTransports;
    public final List rules;
    public final String sessionId;

    SessionConfig(b_2 builder) {
        reason = builder.d;
        transport = builder.i;
        virtualLocation = builder.location;
        fallbackTransports = new ArrayList<>(builder.o);
        rules = new ArrayList<>(builder.b);
        sessionId = builder.sessionId;
    }

    public void updateReason(String reason) {
        this.reason = reason;
    }

    public String getTransport() {
        return transport;
    }

    public String getSessionId() {
        return sessionId;
    }

    public static class b_2 {
        public String d = "";
        public final List<String> o = new ArrayList<>();
        public String i = "";
        public final List b = new ArrayList<>();
        String location = "";
        public String sessionId = "";

        public b_2 b(String virtualLocation) {
            this.location = virtualLocation;
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
