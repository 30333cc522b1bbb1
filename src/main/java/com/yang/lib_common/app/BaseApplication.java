/*
 * Application subclass that sets up process-wide services at startup. On creation it registers a
 * foreground/background observer, initializes MMKV, launches the crash-init, Glide and startup
 * tasks through CoroutineLauncher on the holder's dispatcher, and installs a crash handler. It
 * then sets up the router inline, once per process, behind the static RouterFacade.initialized
 * flag. Several steps take the application from AppContextHolder rather than using this.
 * Low-memory and trim callbacks are forwarded to Glide, and onTerminate clears the router flag.
 */
package com.yang.lib_common.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.context.AppContextHolder;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.tencent.mmkv.MMKV;

import component.AppComponent;

import app.coroutine.CoroutineLauncher;
import coroutine.DispatcherHolder;

import draroVo.CrashHandler;

import kotlinx.coroutines.CoroutineDispatcher;

import router.RouterCore;
import router.RouterFacade;

import com.alibaba.android.arouter.facade.template.ILogger;

import routing.RouteRegistry;

import velsafen.AppLifecycleObserver;
import startup.GlideInitTask;
import startup.InitTask;
import startup.StartupTask;

public final class BaseApplication extends Application {
    public static boolean isDebugEnabled = true;
    public AppComponent delegate;
    /**
     * Assigned in attachBaseContext so it is already set before onCreate runs; onCreate assigns it
     * again.
     */
    public static BaseApplication instance;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        // 全局监听应用前后台切换
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(new AppLifecycleObserver());


        // 初始化MMKV
        String mmkv = MMKV.initialize(AppContextHolder.getApplication());
        Log.i("BaseApplication", "initMMKV: ==>" + mmkv);




        // 初始化崩溃处理
        long initCrash = System.currentTimeMillis();
        CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;
        // This launch passes null as the second argument, whereas the Glide and startup launches
        // below pass the dispatcher.
        CoroutineLauncher.launch(CoroutineLauncher.getScope(dispatcher), null, 0,
                new InitTask(2, null), 3);
        // This replaces any default uncaught-exception handler installed earlier in the process.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        Log.i("BaseApplication", "initCrashReport: ==>" + (System.currentTimeMillis() - initCrash));




        // 初始化ARouter
        long initARouter = System.currentTimeMillis();
        BaseApplication application = AppContextHolder.getApplication();
        // The static flag keeps router setup to one run per process. Registry setup and
        // main-looper handler creation happen under the RouterCore class lock, and hasInit is set
        // inside that lock.
        if (!RouterFacade.initialized) {
            ILogger logger = RouterCore.logger;
            RouterFacade.logger = logger;
            logger.info("ARouter::", "ARouter init start.");

            synchronized (RouterCore.class) {
                RouterCore.context = application;
                RouteRegistry.init(application, RouterCore.executor);
                logger.info("ARouter::", "ARouter init success!");
                RouterCore.hasInit = true;
                RouterCore.mainHandler = new Handler(Looper.getMainLooper());
            }

            // The flag is set just before the check below, so the check passes and the interceptor
            // service is looked up right after setup.
            RouterFacade.initialized = true;

            if (RouterFacade.initialized)
                RouterCore
                        .interceptorService = (InterceptorService)
                        RouterFacade.getInstance().build("/arouter/service/interceptor").navigation();

            logger.info("ARouter::", "ARouter init over.");
        }

        Log.i("BaseApplication", "initARouter: ==>" + (System.currentTimeMillis() - initARouter));


        // 初始化Glide
        long initGlide = System.currentTimeMillis();
        CoroutineLauncher.launch(CoroutineLauncher.getScope(dispatcher), dispatcher, 0,
                new GlideInitTask(AppContextHolder.getApplication(), null), 2);
        Log.i("BaseApplication", "initGlide: ==>" + (System.currentTimeMillis() - initGlide));



        AppContextHolder.getApplication();
        long initStartup = System.currentTimeMillis();
        CoroutineLauncher.launch(CoroutineLauncher.getScope(dispatcher), dispatcher, 0,
                new StartupTask(2, null), 2);
        Log.i("BaseApplication", "initGlide: ==>" + (System.currentTimeMillis() - initStartup));

    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        com.bumptech.glide.Glide.get(this).onLowMemory();
    }


    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Clears only the router's initialized flag, under the facade instance lock, so a later
        // onCreate in the same process would run router setup again. Android calls onTerminate
        // only in emulated process environments.
        synchronized (RouterFacade.getInstance()) {
            ILogger logger = RouterCore.logger;
            synchronized (RouterCore.class) {
                RouterCore.logger.error("ARouter::", "Destroy can be used in debug mode only!");
            }
            RouterFacade.initialized = false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Level 20 equals ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN. At that level Glide gets both
        // onLowMemory and onTrimMemory(20); at any other level, for example 40, it gets only
        // onTrimMemory(40).
        if (level == 20) {
            com.bumptech.glide.Glide.get(this).onLowMemory();
        }

        com.bumptech.glide.Glide.get(this).onTrimMemory(level);
    }
}
