package pool;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Items come from a factory and go back through the pool's release, which marks their tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    /**
     * The smallest Poolable: it carries the tracker that the second test inspects.
     */
    static final class Item implements FactoryPools.Poolable {
        final Releasable.ReleaseTracker tracker = new Releasable.ReleaseTracker();

        @Override
        public Releasable getReleaseTracker() {
            return tracker;
        }
    }

    @Test
    public void handsOutTheReleasedObjectReset() {
        // The SimplePool keeps at most 2 released lists.
        FactoryPools.FactoryPool<List<String>> pool = new FactoryPools.FactoryPool<List<String>>(
                new Pools.SimplePool<List<String>>(2), new ListFactory(), new ListResetter());
        List<String> list = pool.acquire();
        list.add("used");

        pool.release(list);

        // The pool hands back the same instance instead of a new one from the factory, and the
        // list is empty, so the resetter ran.
        assertSame(list, pool.acquire());
        assertTrue(list.isEmpty());
    }

    @Test
    public void flagsAReleasedObjectUntilItIsHandedOutAgain() {
        Pools.Pool<Item> pool = FactoryPools.createPool(1, new FactoryPools.Factory<Item>() {
            @Override
            public Item create() {
                return new Item();
            }
        });
        Item item = pool.acquire();
        item.tracker.checkNotReleased();

        pool.release(item);
        // While the item sits in the pool, checkNotReleased throws IllegalStateException.
        assertThrows(IllegalStateException.class, item.tracker::checkNotReleased);

        // Acquiring the item again clears the mark, so the check after this passes.
        assertSame(item, pool.acquire());
        item.tracker.checkNotReleased();
    }
}
