/*
 * Stand-in for the payment SDK's error log (Alipay, com.alipay.sdk.util): writes caught errors to
 * logcat and sends nothing anywhere.
 */
package com.alipay.sdk.util;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w("alipay-sdk", "caught", error);
    }
}
