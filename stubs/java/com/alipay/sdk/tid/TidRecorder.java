/*
 * Stand-in for the payment SDK's terminal-id store (Alipay, com.alipay.sdk.tid): keeps the tid and
 * its key in the app's own preferences. It contacts no one.
 */
package com.alipay.sdk.tid;

import android.content.Context;
import android.content.SharedPreferences;

public final class TidRecorder {
    private static TidRecorder instance;

    private final SharedPreferences prefs;

    private TidRecorder(Context context) {
        prefs = context.getSharedPreferences("alipay_tid_storage", Context.MODE_PRIVATE);
    }

    public static synchronized TidRecorder instance(Context context) {
        if (instance == null) {
            instance = new TidRecorder(context.getApplicationContext());
        }
        return instance;
    }

    public void save(String tid, String key) {
        prefs.edit().putString("tid", tid).putString("key", key).apply();
    }
}
