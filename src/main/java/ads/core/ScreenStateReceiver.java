package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets c on the monitor: true when the user unlocks, false when the screen goes off. Other actions
 * leave it as is.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final l1_2 monitor;

    public ScreenStateReceiver(l1_2 monitor) {
        this.monitor = monitor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            this.monitor.c = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.monitor.c = false;
        }
    }
}
