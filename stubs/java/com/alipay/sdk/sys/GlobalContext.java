/*
 * Stand-in for the payment SDK's global context (Alipay, com.alipay.sdk.sys): the application
 * context the SDK was started with and the app key it reports.
 */
package com.alipay.sdk.sys;

import android.content.Context;

public final class GlobalContext {
    private static final GlobalContext INSTANCE = new GlobalContext();

    public Context context;
    public String appKey = "";

    public static GlobalContext getInstance() {
        return INSTANCE;
    }

    public String appKey() {
        return appKey;
    }
}
