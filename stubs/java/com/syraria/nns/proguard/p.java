/*
 * Stand-in for the Umeng U-Sec SDK (com.umeng.umsdk:zmd): the real SDK is not served by the Maven
 * registry. Only the members ZmdManager calls are here; nothing is sent anywhere.
 */
package com.syraria.nns.proguard;

import android.content.Context;
import android.util.Log;

import com.syraria.nns.zmd.InitCompleteListener;

/** Runs the SDK's init step and reports completion to the listener. */
public final class p {
    private static final String TAG = "UM_ZMD";

    public static void a(Context context, int code, String extra, InitCompleteListener listener) {
        Log.i(TAG, "init: code=" + code + " appkey=" + a0.d());
        if (listener != null) {
            listener.initComplete();
        }
    }
}
