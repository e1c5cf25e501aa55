/*
 * Holds one of three actions, chosen by kind, until run() is called on whatever thread or executor
 * receives it; target and extra must have the types that kind casts to. Kind 0 either unlinks a
 * DebugSignalLink or schedules its recheck on an executor. Kind 1 sends the JSON in extra as an
 * AFMA_updateActiveView message through pj0's n field. Any other kind passes the e2_2 in extra to
 * a method reached through kl1.
 */
package ads.core;

import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import p6.e2_2;

import p7.kl1;
import p7.pj0;
import p7.u12;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DebugSignalLink o = (DebugSignalLink) this.target;
                Executor p = (u12) this.extra;
                // A null target fails here with NullPointerException, before the link check runs.
                Objects.requireNonNull(o);
                o6.s_2 services = o6.s_2.C;
                // When links() returns false, unlink() runs right away; otherwise kind 0 of
                // TaskRunnable runs on the given executor.
                if (!services.m.links(o.context, o.d, o.e)) {
                    services.m.unlink(o.context, o.d, o.e);
                    return;
                } else {
                    p.execute(new TaskRunnable(o, 0));
                    return;
                }
            }
            case 1: {
                pj0 o = (pj0) this.target;
                JSONObject p = (JSONObject) this.extra;
                o.n.N0("AFMA_updateActiveView", p);
                return;
            }
            default: {
                kl1 o = (kl1) this.target;
                e2_2 p = (e2_2) this.extra;
                o.r.e.p(p);
                return;
            }
        }
    }

    public DeferredTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }
}
