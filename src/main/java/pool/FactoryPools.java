package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override // pool.FactoryPools.Resetter
        public final void reset(Object obj) {
        }
    };

    public interface Poolable {
        Releasable getReleaseTracker();
    }

    // Marks objects as released when they go back into the pool and as live again when handed out.
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override // Pools.Pool
        public final boolean release(T t) {
            // A Poolable's tracker must be a ReleaseTracker or this cast throws. Flagging it makes
            // checkNotReleased throw while the object sits in the pool.
            if (t instanceof Poolable) {
                ((Releasable.ReleaseTracker) ((Poolable) t).getReleaseTracker()).released = true;
            }
            // The object is reset before it enters the pool, so acquire() can hand it out as it is.
            this.resetter.reset(t);
            return this.pool.release(t);
        }

        @Override // Pools.Pool
        public final T acquire() {
            T t = (T) this.pool.acquire();
            // A null from the pool means it is empty, so the factory makes a new object.
            if (t == null) {
                t = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    t.getClass().toString();
                }
            }
            // The flag is cleared on every hand-out, pooled or new, so checkNotReleased passes for
            // the caller.
            if (t instanceof Poolable) {
                ((Releasable.ReleaseTracker) ((Poolable) t).getReleaseTracker()).released = false;
            }
            return t;
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * i is passed to SynchronizedPool unchanged. With the no-op resetter, released objects keep their state.
     */
    public static <T extends Poolable> Pools.Pool<T> createPool(int i, Factory<T> factory) {
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(i);
        Resetter<T> resetter = (Resetter<T>) (Resetter) noOpResetter;
        return new FactoryPool(pool, factory, resetter);
    }
}
