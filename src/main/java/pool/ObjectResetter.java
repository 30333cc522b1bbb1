package pool;

/**
 * 对象重置策略
 */
public interface ObjectResetter {
    /**
     * 重置一个对象
     *
     * @param object 要重置的对象
     */
    void reset(Object object);
}
