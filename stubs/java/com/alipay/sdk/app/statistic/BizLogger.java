/*
 * Stand-in for the payment SDK's event log (Alipay, com.alipay.sdk.app.statistic): writes the
 * SDK's events to logcat and sends nothing anywhere.
 */
package com.alipay.sdk.app.statistic;

import android.util.Log;

import com.alipay.sdk.sys.BizContext;

public final class BizLogger {
    private static final String TAG = "alipay-sdk";

    private BizLogger() {
    }

    public static void logEvent(BizContext context, String type, String name, String message) {
        Log.i(TAG, type + "|" + name + "|" + message + tag(context));
    }

    public static void log(BizContext context, String message) {
        Log.i(TAG, message + tag(context));
    }

    public static void logException(BizContext context, String type, String name, Throwable error) {
        Log.w(TAG, type + "|" + name + tag(context), error);
    }

    private static String tag(BizContext context) {
        return context == null ? "" : "|" + context.apiName;
    }
}
