/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:asms / analytics): the real SDK is not
 * served by the Maven registry. Only the members the app calls are here; they record the call and
 * log it, and send nothing anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static volatile PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
        Log.i(TAG, "setPageCollectionMode: " + mode);
    }

    /** Called before the process is killed so the SDK could flush; here it only logs. */
    public static void onKillProcess(Context context) {
        Log.i(TAG, "onKillProcess (page mode " + pageMode + ")");
    }
}
