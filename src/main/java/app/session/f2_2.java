package app.session;

import app.vpn.g1_2;
import bolts.Continuation;
import bolts.Task;

/**
 * Delivers a VPN state task's outcome to a state listener (kind 1).
 */
public final class f2_2 implements Continuation<g1_2, Object> {
    public final Object listener;
    public final int kind;

    public f2_2(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object then(Task<g1_2> task) {
        // Does nothing unless kind is 1, the task succeeded with a non-null state and the listener
        // is a j4.d_2.
        if (kind == 1 && listener instanceof j4.d_2 && !task.isFaulted() && task.getResult() != null) {
            ((j4.d_2) listener).V(task.getResult());
        }
        return null;
    }
}
