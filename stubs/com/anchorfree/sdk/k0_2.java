// Stand-in for the VPN SDK's in-process core, under the obfuscated name the app calls. It keeps the
// SDK's state in memory: the VPN state, the login, the session's config, and the state (d) and
// traffic (b) listeners. Every callback runs on the main looper. No tunnel, no server.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.vpn.g1_2;

public class k0_2 {
    public static final Executor k = bolts.Task.UI_THREAD_EXECUTOR;
    private static k0_2 instance;

    public final List<j4.d_2> d = new ArrayList<>();
    public final List<j4.g_2> b = new ArrayList<>();
    public final Service a = new Service();
    public final z_2 f = new z_2(this);

    g1_2 state = g1_2.IDLE;
    boolean loggedIn;
    SessionConfig session;
    final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized k0_2 c() {
        if (instance == null) {
            instance = new k0_2();
        }
        return instance;
    }

    public g1_2 getState() {
        return state;
    }

    public SessionConfig getSession() {
        return session;
    }

    void setState(g1_2 newState) {
        state = newState;
        for (j4.d_2 listener : new ArrayList<>(d)) {
            listener.V(newState);
        }
    }

    void traffic(long rx, long tx) {
        for (j4.g_2 listener : new ArrayList<>(b)) {
            listener.I(rx, tx);
        }
    }

    /**
     * Reports an error the running VPN ran into (a lost connection, exceeded traffic, a revoked
     * permission): the tunnel is down, and the state listeners hear the error.
     */
    public void fail(final l4.n_2 error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                setState(g1_2.IDLE);
                session = null;
                for (j4.d_2 listener : new ArrayList<>(d)) {
                    listener.a(error);
                }
            }
        });
    }

    /** The SDK's service connection, started once the SDK is set up. */
    public static final class Service {
        public boolean started;

        public void c() {
            started = true;
        }
    }
}
