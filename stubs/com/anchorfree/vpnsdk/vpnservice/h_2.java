// Stand-in for the VPN SDK's service controller (obfuscated h_2), without a tunnel: D its transport,
// t its scheduler, I the listener of the pending connect, r the transport's request callback, n its
// logger, K the reconnect state, M the service it runs in (o its context). It listens to its
// transport and passes each outcome to the pending connect, and keeps the states it goes through.
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.vpn.RequestCallback;
import app.vpn.Transport;
import app.vpn.TransportCallback;
import app.vpn.g1_2;
import errors.ErrorWrapper;
import errors.VpnException;
import logging.Logger;

public class h_2 implements TransportCallback {
    public final Transport D;
    public final ScheduledExecutorService t = Executors.newSingleThreadScheduledExecutor();
    public volatile TransportCallback I;
    public final RequestCallback r = new RequestCallback() { };
    public final Logger n = new Logger("VpnServiceController");
    public final com.anchorfree.vpnsdk.reconnect.a_2 K = new com.anchorfree.vpnsdk.reconnect.a_2();
    public final Host M;
    public final List<g1_2> states = new CopyOnWriteArrayList<>();

    public h_2(Context context, Transport transport) {
        this.M = new Host(context);
        this.D = transport;
    }

    /** Enters a state. */
    public void e(g1_2 state, boolean force) {
        states.add(state);
    }

    /** Stops for the reason given and ends in IDLE, or ERROR when there is an error. */
    public void j(String reason, String gprReason, ErrorWrapper error, boolean reconnect) {
        n.debug(null, "stop %s: %s", reason, error);
        D.stopVpn();
        e(error == null ? g1_2.IDLE : g1_2.ERROR, false);
    }

    @Override
    public void complete() {
        e(g1_2.CONNECTED, false);
        TransportCallback pending = I;
        if (pending != null) {
            pending.complete();
        }
    }

    @Override
    public void error(VpnException error) {
        TransportCallback pending = I;
        if (pending != null) {
            pending.error(error);
        }
    }

    @Override
    public void onTrafficUpdate(long txBytes, long rxBytes) {
    }

    @Override
    public void onVpnCall(Parcelable call) {
    }

    public static class Host {
        public final Object o;

        Host(Object o) {
            this.o = o;
        }
    }
}
