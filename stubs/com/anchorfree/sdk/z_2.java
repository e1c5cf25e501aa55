// Stand-in for the VPN SDK's remote service holder, under the obfuscated name the app reads: a is
// the VPN service.
package com.anchorfree.sdk;

public class z_2 {
    public final u4.q_2 a;

    z_2(k0_2 core) {
        this.a = new u4.q_2(core);
    }
}
