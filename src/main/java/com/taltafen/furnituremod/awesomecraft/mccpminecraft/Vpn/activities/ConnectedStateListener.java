/*
 * Turns a g1_2 callback into a Boolean one: b forwards true only for g1_2.CONNECTED, and a
 * forwards false, so any n_2 reads as not connected.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import l4.n_2;

import app.vpn.g1_2;

public final class ConnectedStateListener implements j4.a_2<g1_2> {

    public final j4.a_2<Boolean> callback;

    public ConnectedStateListener(j4.a_2<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void a(n_2 error) {
        callback.b(false);
    }

    @Override
    public void b(g1_2 data) {
        callback.b(data == g1_2.CONNECTED);
    }
}
