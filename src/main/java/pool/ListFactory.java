/*
 * Factory that creates a new empty ArrayList on each call, returned as Object.
 */
package pool;

import java.util.ArrayList;

public final class ListFactory implements FactoryPools.Factory {
    @Override // pool.FactoryPools.Factory
    public final Object create() {
        return new ArrayList();
    }
}
