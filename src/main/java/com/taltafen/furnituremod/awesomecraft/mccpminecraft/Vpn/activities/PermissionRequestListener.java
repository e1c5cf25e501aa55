/*
 * Handles the Boolean from the second requestPermission: true checks the connection and lets
 * ToggleVpnListener connect or disconnect, while false passes the activity to
 * ConnectivityUtils.startWithConsent instead; a ignores the n_2.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import l4.n_2;

import launcher.ConnectivityUtils;

public final class PermissionRequestListener implements j4.a_2<Boolean> {

    public final ActivityCallback owner;

    public PermissionRequestListener(ActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(n_2 error) {
    }

    @Override
    public void b(Boolean data) {
        if (data) {
            owner.activity.checkConnected(new ToggleVpnListener(PermissionRequestListener.this));
        } else {
            ConnectivityUtils.startWithConsent(owner.activity);
        }
    }
}
