/*
 * Acts on the Boolean from checkConnected: true calls the activity's disconnect and false calls
 * connect, so the connect image switches between the two; a ignores the n_2.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import l4.n_2;

public final class DisconnectOnConfirm implements j4.a_2<Boolean> {

    public final ActivityCallback owner;

    public DisconnectOnConfirm(ActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(n_2 error) {
    }

    @Override
    public void b(Boolean data) {
        if (data) {
            owner.activity.disconnect();
        } else {
            owner.activity.connect();
        }
    }
}
