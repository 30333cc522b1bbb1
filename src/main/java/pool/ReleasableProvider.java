package pool;

/**
 * 支持使用更细粒度的释放操作的提供器
 **/
public interface ReleasableProvider {
    /**
     * 获取提供器的内置释放保护实现
     *
     * @return 释放保护实例
     */
    ReleaseGuard getGuard();
}
