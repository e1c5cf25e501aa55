// Stand-in for the VPN SDK's UnifiedSdk instance, under the obfuscated name the app calls: a() is
// its VPN, b() its backend (login and the login check).
package com.anchorfree.sdk;

import app.session.c5_2;

public class f0_2 {
    private final k0_2 core;
    private final f_2 vpn;
    private final Backend backend;

    f0_2(k0_2 core) {
        this.core = core;
        this.vpn = new f_2(core);
        this.backend = new Backend();
    }

    public c5_2 a() {
        return vpn;
    }

    public Backend b() {
        return backend;
    }

    public final class Backend {
        public void d(final j4.a_2<Boolean> callback) {
            core.main.post(new Runnable() {
                @Override
                public void run() {
                    callback.b(core.loggedIn);
                }
            });
        }

        public void e(j3.a_2 authMethod, final j4.a_2<o3.d_2> callback) {
            core.main.post(new Runnable() {
                @Override
                public void run() {
                    core.loggedIn = true;
                    callback.b(new o3.d_2());
                }
            });
        }
    }

    private static f0_2 instance;

    public static synchronized f0_2 get() {
        if (instance == null) {
            instance = new f0_2(k0_2.c());
        }
        return instance;
    }
}
