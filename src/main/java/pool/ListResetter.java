/*
 * Resetter that empties a pooled list; a non-List argument throws ClassCastException.
 */
package pool;

import java.util.List;

public final class ListResetter implements FactoryPools.Resetter {
    @Override // pool.FactoryPools.Resetter
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
