/*
 * Handles the Boolean passed to b after the connect image starts requestPermission: true calls
 * checkConnected with a DisconnectOnConfirm, false calls requestPermission again with a
 * PermissionRequestListener, and a ignores the n_2.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities;

import l4.n_2;

final class ActivityCallback implements j4.a_2<Boolean> {

    final VPN_Activity activity;

    ActivityCallback(VPN_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(n_2 error) {

    }

    @Override
    public void b(Boolean data) {
        if (data) {
            activity.checkConnected(new DisconnectOnConfirm(ActivityCallback.this));
        } else {
            activity.requestPermission(new PermissionRequestListener(ActivityCallback.this));
        }
    }
}
