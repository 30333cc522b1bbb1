/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common): the real SDK is not served by the
 * Maven registry. Only the members the app calls are here; they record the call and log it, and
 * send nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static volatile boolean initStatus;

    /** Records that the SDK was initialized; getInitStatus() reports it. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initStatus = true;
        Log.i(TAG, "init: appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static boolean getInitStatus() {
        return initStatus;
    }
}
