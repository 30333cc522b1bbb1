package router;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The router's public face as BaseApplication inlines it: its own init flag and logger, and the
 * real ARouter for navigation.
 */
public final class RouterFacade {
    /**
     * The field is volatile, so the flag set during init is seen on every thread.
     */
    public static volatile boolean initialized;
    public static ILogger logger;

    /**
     * Navigation goes to the real ARouter singleton, not to RouterCore.
     */
    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
