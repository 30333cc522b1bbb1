package router;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.DefaultLogger;

import java.util.concurrent.ThreadPoolExecutor;

/** The router's state that BaseApplication sets while it inlines the router's init. */
public final class RouterCore {
    /**
     * RouteRegistry gives ARouter this same logger before the tables load.
     */
    public static ILogger logger = new DefaultLogger(Consts.TAG);
    /**
     * The field is volatile, so an init on one thread is seen by the others without a lock.
     */
    public static volatile boolean hasInit;
    public static Context context;
    public static Handler mainHandler;
    /**
     * Defaults to ARouter's own pool. RouteRegistry.init hands ARouter the executor it is given.
     */
    public static ThreadPoolExecutor executor = DefaultPoolExecutor.getInstance();
    public static InterceptorService interceptorService;

    private static final RouterCore INSTANCE = new RouterCore();

    public static RouterCore getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the postcard's destination once its interceptors have passed (or it is green-channel):
     * the postcard is marked green-channel so ARouter starts it without running them again.
     */
    public Object navigate(Postcard postcard, int requestCode, NavigationCallback callback) {
        // This must come before navigation; without it, ARouter would run the interceptors again
        // for this postcard.
        postcard.greenChannel();
        return ARouter.getInstance().navigation(postcard.getContext(), postcard, requestCode, callback);
    }
}
