/*
 * Runs one of three callbacks chosen by the kind given at construction. Kind 0 rechecks a
 * DebugSignalLink against its context, kind 1 calls e() on an ob_2, and any other kind passes the
 * target to rm.c.
 */
package ads.core;

import android.os.Handler;

import p7.ob_2;
import p7.rm;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // The target must have the type this kind casts to, or run() throws ClassCastException.
        switch (this.kind) {
            case 0: {
                DebugSignalLink o = (DebugSignalLink) this.target;
                o.recheck(o.context);
                return;
            }
            case 1: {
                ob_2 o = (ob_2) this.target;
                Handler handler = ob_2.z;
                o.e();
                return;
            }
            default:
                rm.c(((rm) this.target));
                return;
        }
    }

    public CallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
