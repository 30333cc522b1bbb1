/*
 * Builds pooled providers: createPool wraps a synchronized androidx pool of the given capacity
 * together with the factory and the one shared RouterHelper that every provider created here
 * receives.
 */
package pool;

import androidx.core.util.Pools;

import app.router.RouterHelper;

/**
 * 池化对象构造器，直接可用
 */
public abstract class ObjectPool {
    public static final RouterHelper sharedFactory = new RouterHelper(12);

    /**
     * 创建一个池化对象提供器
     *
     * @param maxPoolSize 池子最大大小
     * @param factory     对象工厂
     * @return 新创建的池化对象提供器实例
     */
    public static PooledObjectProvider createPool(int maxPoolSize, Factory factory) {
        Pools.SynchronizedPool<Object> p = new Pools.SynchronizedPool<>(maxPoolSize);
        return new PooledObjectProvider(p, factory, sharedFactory);
    }
}
