/*
 * AdCallback that, on completion, starts VPN_Main_Activity with issplash 2 from the activity held
 * by the VpnStateCallback it wraps. It does not finish that activity.
 */
package launcher;

import android.content.Intent;

import ads.AdCallback;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities.VPN_Main_Activity;

public final class VpnMainLauncher implements AdCallback {
        public final ConnectivityUtils.VpnStateCallback outer;

        public VpnMainLauncher(ConnectivityUtils.VpnStateCallback outer) {
            this.outer = outer;
        }

        @Override // ads.AdCallback
        public final void onComplete() {
            this.outer.activity.startActivity(new Intent(this.outer.activity, (Class<?>) VPN_Main_Activity.class).putExtra("issplash", 2));
        }
    }
