package pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Pool that creates an object with its factory when the pool is empty, and resets each object
 * before it goes back; providers with a release guard are marked taken/released.
 */
public final class PooledObjectProvider implements Pools.Pool<Object> {
    private static final String TAG = "FactoryPools";
    public final Pools.Pool<Object> pool;
    public final Factory factory;
    public final ObjectResetter resetter;

    public PooledObjectProvider(Pools.Pool<Object> pool, Factory factory, ObjectResetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public Object acquire() {
        // An empty pool answers null, and then a new object is created.
        Object result = pool.acquire();
        if (result == null) {
            result = factory.create();
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Created new " + result.getClass());
            }
        }
        // The guard is cleared on every hand-out, pooled or new, so a reused object is never seen
        // as released.
        if (result instanceof ReleasableProvider) {
            ((ReleasableProvider) result).getGuard().released = false;
        }
        return result;
    }

    @Override
    public boolean release(Object instance) {
        // The guard is set before the reset, so the object counts as released even when a full
        // pool drops it.
        if (instance instanceof ReleasableProvider) {
            ((ReleasableProvider) instance).getGuard().released = true;
        }
        resetter.reset(instance);
        return pool.release(instance);
    }
}
