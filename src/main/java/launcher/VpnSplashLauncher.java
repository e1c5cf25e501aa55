/*
 * AdCallback used for screens other than terms after a state that is not CONNECTED. On completion
 * it starts VPN_Main_Activity with issplash 2 from the wrapped callback's activity, exactly as
 * VpnMainLauncher does.
 */
package launcher;

import android.content.Intent;

import ads.AdCallback;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities.VPN_Main_Activity;

public final class VpnSplashLauncher implements AdCallback {
            public final ConnectivityUtils.VpnStateCallback outer;

            public VpnSplashLauncher(ConnectivityUtils.VpnStateCallback outer) {
                this.outer = outer;
            }

            @Override // ads.AdCallback
            public final void onComplete() {
                this.outer.activity.startActivity(new Intent(this.outer.activity, (Class<?>) VPN_Main_Activity.class).putExtra("issplash", 2));
            }
        }
