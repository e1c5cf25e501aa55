// Stand-in for the VPN SDK's VPN service, without a tunnel: n its logger, w its state holder, B
// where it reports errors, J its scheduler.
package com.anchorfree.vpnsdk.vpnservice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.vpn.g1_2;
import errors.ErrorWrapper;
import logging.Logger;

public class AFVpnService {
    public static final ScheduledExecutorService J = Executors.newSingleThreadScheduledExecutor();
    public final Logger n = new Logger("AFVpnService");
    public final State w = new State();
    public final Errors B = new Errors();

    public static class State {
        public volatile g1_2 state = g1_2.IDLE;

        public g1_2 a() {
            return state;
        }
    }

    public static class Errors {
        public final List<ErrorWrapper> reported = new CopyOnWriteArrayList<>();

        public void a(ErrorWrapper error, Object extra) {
            reported.add(error);
        }
    }
}
