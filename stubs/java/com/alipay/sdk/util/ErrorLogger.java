/*
 * Stand-in for the payment SDK's error log (Alipay, com.alipay.sdk.util): writes caught errors to
 * logcat and sends nothing anywhere. An instance is one of the SDK's requests by kind (1: the
 * cashier's config fetch, 2 and 3: sending a stored record); there is no SDK server here, so every
 * request answers null.
 */
package com.alipay.sdk.util;

import android.content.Context;
import android.util.Log;

import com.alipay.sdk.sys.BizContext;

import api.Response;

public final class ErrorLogger {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    /** The config fetch: no config server, so no response. */
    public Response fetchConfig(BizContext context, Context appContext, String request) {
        return null;
    }

    /** Sends a record: no server to take it, so no response. */
    public Response execute(BizContext context, Context appContext, String record) {
        return null;
    }

    public static void log(Throwable error) {
        Log.w("alipay-sdk", "caught", error);
    }
}
