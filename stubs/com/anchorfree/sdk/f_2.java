// Stand-in for the VPN SDK's VPN, under the obfuscated name the app calls: a starts a session, b
// stops it. A start needs a login and an idle VPN; a stop of an idle VPN just completes.
package com.anchorfree.sdk;

import app.session.c5_2;
import app.vpn.g1_2;

public class f_2 implements c5_2 {
    private final k0_2 core;

    f_2(k0_2 core) {
        this.core = core;
    }

    public void a(final SessionConfig config, final j4.b_2 callback) {
        core.main.post(new Runnable() {
            @Override
            public void run() {
                if (!core.loggedIn) {
                    callback.a(new com.anchorfree.sdk.exceptions.PartnerApiException("NOT_AUTHORIZED"));
                    return;
                }
                if (core.state != g1_2.IDLE) {
                    callback.a(new l4.n_2("Wrong state to start: " + core.state));
                    return;
                }
                core.setState(g1_2.CONNECTING_VPN);
                core.session = config;
                core.setState(g1_2.CONNECTED);
                core.traffic(0L, 0L);
                callback.complete();
            }
        });
    }

    public void b(final j4.b_2 callback) {
        core.main.post(new Runnable() {
            @Override
            public void run() {
                if (core.state != g1_2.IDLE) {
                    core.setState(g1_2.DISCONNECTING);
                    core.session = null;
                    core.setState(g1_2.IDLE);
                }
                callback.complete();
            }
        });
    }
}
