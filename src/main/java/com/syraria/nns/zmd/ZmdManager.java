/*
 * Entry point that keeps a process-wide log flag, passes the two collection opt-outs to a0, and
 * runs init as a chain of checks. Only when every check passes does it hand the application
 * context and appkey on, then call p.a with the listener. init must run in the main process after
 * UMConfigure.init has completed. If the common SDK class is absent or not yet initialized, it
 * calls the listener at once and stops.
 */
package com.syraria.nns.zmd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.syraria.nns.proguard.a0;
import com.syraria.nns.proguard.p;
import com.syraria.nns.proguard.q;

/**
 * U-Sec SDK 入口类
 *
 */
public class ZmdManager
{
    private static final String TAG = "UM_ZMD";

    /**
     * init reads this flag to decide whether to log the common-SDK messages. It is volatile so a
     * value set on one thread is seen when init runs on another. The argument checks log whether
     * or not it is set.
     */
    private static volatile boolean LogEnabled = false;

    /**
     * 设置是否开启 logcat 输出，默认不开启。
     *
     * @param enable true 为开启，false 为不开启。
     */
    public static void setLogEnabled(boolean enable)
    {
        LogEnabled = enable;
    }

    /**
     * 获取 log 输出状态
     *
     * @return true 为开启，false 为不开启。
     */
    public static boolean isLogEnabled()
    {
        return LogEnabled;
    }

    /**
     * 禁止 U-Sec 采集匿名设备标识符（AID）。
     */
    public static void disableCollectAid()
    {
        a0.a();
    }

    /**
     * 禁止 U-Sec 采集匿名标识符（OaID）。
     */
    public static void disableCollectOaid()
    {
        a0.b();
    }

    /**
     * ZMD SDK初始化接口
     *
     * @param context  Context上下文
     * @param appkey   应用APPKEY
     * @param listener 初始化结果回调接口
     */
    public static void init(Context context, String appkey, InitCompleteListener listener)
    {
        // The first three checks return without calling the listener. A null context, an empty or
        // null appkey, or a non-main process therefore produces no initComplete callback.
        if (context == null)
        {
            Log.e(TAG, "ZmdManager.init(): context为空，请检查传入参数!");
            return;
        }

        if (TextUtils.isEmpty(appkey))
        {
            Log.e(TAG, "ZmdManager.init(): appkey为空，请检查传入参数!");
            return;
        }

        if (!UMUtils.isMainProgress(context))
        {
            Log.e(TAG, "ZmdManager.init(): U-Sec SDK必须在主进程中初始化。");
            return;
        }

        if (listener == null && LogEnabled)
        {
            Log.i(TAG, "ZmdManager.init(): InitCompleteListener 参数未设置.");
        }

        try
        {
            // A null result for the common SDK class name ends init and calls the listener, so
            // callers still get their callback. Anything thrown in this block is swallowed, and
            // init goes on to the status check.
            if (a0.a("com.umeng.commonsdk.UMConfigure") == null)
            {
                if (LogEnabled)
                {
                    Log.e(TAG, "ZmdManager.init(): 未发现友盟common SDK，请检查集成步骤是否有误.");
                }
                if (listener != null)
                {
                    listener.initComplete();
                }
                return;
            }
        }
        catch (Throwable e)
        {

        }

        if (!UMConfigure.getInitStatus())
        {
            // 初始化函数必须在UMConfigure.init初始化函数执行之后调用.
            if (LogEnabled)
            {
                Log.e(TAG, "ZmdManager.init(): U-Sec SDK初始化函数必须在UMConfigure.init初始化函数执行之后调用!.");
            }
            if (listener != null)
            {
                listener.initComplete();
            }
            return;
        }


        // The application context is passed rather than the caller's context, and only after every
        // check has passed; both calls run before p.a.
        a0.c(context.getApplicationContext());
        a0.c(appkey);

        // The listener is handed on here, so on this path whether initComplete is called depends
        // on p.a, not on this method.
        p.a(a0.e(), 201, q.c(), listener);

    }
}
