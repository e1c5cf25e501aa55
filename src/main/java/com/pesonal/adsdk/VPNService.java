/*
 * Service that does no work when started and is not recreated after its process is killed; when
 * its task is removed, it hands a VpnServiceListener to the session's VPN object and then stops
 * itself.
 */
package com.pesonal.adsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.anchorfree.sdk.f_2;

import app.session.SessionProvider;

public class VPNService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        try {
            ((f_2) SessionProvider.getInstance().getVpn()).b(new VpnServiceListener());
        } catch (Exception e) {
            // Ignored: the service stops below in any case.
        }
        stopSelf();
    }
}
