/*
 * Runs one of six actions chosen by the kind passed at construction, casting target to the type
 * that kind needs. Kinds 0, 1 and 4 and the default kind only call a method on the target. Kind 2
 * cancels a notification once, guarded by the static flag d7.i_2.a. Kind 3 detaches a spinner
 * view, then times a frame grab and suspends the spinner when the grab exceeds o.s milliseconds.
 */
package ads.core;

import android.app.NotificationManager;
import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.Objects;

import p7.ey0;
import p7.g90;
import p7.ha0;
import p7.kl1;
import p7.kr;
import p7.oa0;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DebugSignalLink o = (DebugSignalLink) this.target;
                o.recheck(o.context);
                return;
            }
            case 1:
                ((DelayedAdAction) this.target).perform();
                return;
            case 2: {
                f7.e0 o = (f7.e0) this.target;
                d7.f_2 d = o.d;
                Context context = o.c;
                Objects.requireNonNull(d);
                // getAndSet(true) lets only the first kind-2 run through. Every later run finds
                // true and returns without touching the notification manager.
                if (!d7.i_2.a.getAndSet(true)) {
                    // A SecurityException from getSystemService or cancel is caught and ignored,
                    // so this kind always returns normally.
                    try {
                        NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
                        if (systemService != null) {
                            systemService.cancel(10436);
                            return;
                        }
                        return;
                    } catch (SecurityException ignored) {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 3: {
                oa0 o = (oa0) (ha0) this.target;
                // removeView runs only when o.u is true and D still has a parent, so an
                // already-detached view is left alone.
                if (o.u && o.D.getParent() != null) {
                    o.o.removeView(o.D);
                }
                if (o.t == null) {
                    return;
                }
                // With C null there is nothing to grab, so the method returns. The timer covers
                // only the getBitmap call, and E becomes true only when a bitmap comes back.
                if (o.C != null) {
                    o6.s_2 services = o6.s_2.C;
                    Objects.requireNonNull(services.j);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (o.t.getBitmap(o.C) != null) {
                        o.E = true;
                    }
                    Objects.requireNonNull(services.j);
                    long l = SystemClock.elapsedRealtime() - elapsedRealtime;
                    if (AdLog.isVerbose()) {
                        AdLog.verbose("Spinner frame grab took " + l + "ms");
                    }
                    // The test is strictly greater than o.s. With o.s at 50, a 73 ms grab sets x
                    // false, clears C and reports spinner_jank with "73" when q exists; a 50 ms
                    // grab does not. Clearing C makes later kind-3 runs skip the grab.
                    if (l > o.s) {
                        g90.e("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        o.x = false;
                        o.C = null;
                        kr q = o.q;
                        if (q != null) {
                            q.b("spinner_jank", Long.toString(l));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                ey0 o = (ey0) this.target;
                try {
                    o.g();
                    return;
                } catch (RemoteException e) {
                    g90.f("#007 Could not call remote method.", e);
                    return;
                }
            }
            // Every kind other than 0 to 4 lands here, so an unexpected kind treats target as a
            // kl1 and throws ClassCastException if it is not one.
            default:
                ((kl1) this.target).r.d.k();
                return;
        }
    }

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
