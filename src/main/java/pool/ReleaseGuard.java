/*
 * Tracks a volatile released flag; checkNotReleased throws IllegalStateException once it is true.
 */
package pool;

/**
 * 防止重复释放
 */
public final class ReleaseGuard {
    public volatile boolean released;

    public void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
