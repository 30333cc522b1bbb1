package routing;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import router.RouterCore;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Registers the route tables and starts the real ARouter. On a device ARouter's build plugin
 * writes the register calls for every table class; here the table names are listed.
 */
public final class RouteRegistry {
    static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$module_main",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$lib_common",
    };

    public static void init(Context context, ThreadPoolExecutor executor) {
        ARouter.logger = RouterCore.logger; // as ARouter.init sets it before the tables load
        try {
            // register is not accessible from here, so it is reached by reflection.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Every table is registered, in listed order, before ARouter.init runs.
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure aborts start-up, with the cause kept.
            throw new IllegalStateException("route tables", e);
        }
        ARouter.setExecutor(executor);
        // context must be an Application; any other Context throws ClassCastException.
        ARouter.init((Application) context);
    }
}
