/*
 * Receives the g1_2 state that refreshState asks v3_2.c for; b compares the state's ordinal with
 * 3, and a ignores the n_2.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import l4.n_2;

import app.vpn.g1_2;

public final class StatusListener implements j4.a_2<g1_2> {
    public StatusListener() {
    }

    @Override
    public void a(n_2 error) {
    }

    @Override
    public void b(g1_2 data) {
        if (data.ordinal() == 3) {
            int code = VPN_Activity.DEFAULT_CODE;
        }
    }
}
