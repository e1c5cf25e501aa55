package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets unlocked on the monitor: true when the user unlocks, false when the screen goes off. Other
 * actions leave it as is.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final ScreenMonitor monitor;

    public ScreenStateReceiver(ScreenMonitor monitor) {
        this.monitor = monitor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            this.monitor.unlocked = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.monitor.unlocked = false;
        }
    }
}
