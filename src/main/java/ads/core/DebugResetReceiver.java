/*
 * On any broadcast, clears the f90.c and f90.d flags while holding the f90.b lock, logs that debug
 * logging enablement is out of date, then passes the context to b0.d_2.p.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import p7.f90;
import p7.g90;

public final class DebugResetReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Object obj = f90.b;
        synchronized (obj) {
            f90.c = false;
            f90.d = false;
            g90.e("Ad debug logging enablement is out of date.");
        }
        b0.d_2.p(context);
    }
}
