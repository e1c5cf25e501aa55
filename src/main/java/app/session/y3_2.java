package app.session;

import com.taltafen.furnituremod.awesomecraft.mccpminecraft.Vpn.activities.VPN_Main_Activity;

import app.vpn.g1_2;
import l4.n_2;

/**
 * Hands the VPN state the screen asked for to the screen's state listener.
 */
public final class y3_2 implements j4.a_2<g1_2> {
    public final VPN_Main_Activity activity;

    public y3_2(VPN_Main_Activity activity) {
        this.activity = activity;
    }

    /**
     * Errors and states go straight to the activity on the calling thread. Nothing is filtered.
     */
    @Override
    public void a(n_2 error) {
        activity.a(error);
    }

    @Override
    public void b(g1_2 state) {
        activity.V(state);
    }
}
