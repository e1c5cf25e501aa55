/*
 * Works like DisconnectOnConfirm but is reached through PermissionRequestListener: true from
 * checkConnected calls disconnect, false calls connect, on the activity found through owner.owner.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import l4.n_2;

public final class ToggleVpnListener implements j4.a_2<Boolean> {

    public final PermissionRequestListener owner;

    public ToggleVpnListener(PermissionRequestListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(n_2 error) {
    }

    @Override
    public void b(Boolean data) {
        if (data) {
            owner.owner.activity.disconnect();
        } else {
            owner.owner.activity.connect();
        }
    }
}
