/*
 * Stand-in for the payment SDK's internal storage (Alipay): values kept in the app's own
 * SharedPreferences, and sequence counters kept the same way. It contacts no one.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.sdk.sys.GlobalContext;

import tracking.Settings;

public final class Storage {
    private Storage() {
    }

    /** Stores value under key in the preferences file namespace; a null context means the SDK's. */
    public static void store(String namespace, Context context, String key, String value) {
        Context ctx = context != null ? context : GlobalContext.getInstance().context;
        ctx.getSharedPreferences(namespace, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Stores a pending record in the SDK's namespace. */
    public static void storeValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Removes a record once it has been handled. */
    public static void clearValue(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Answers the next number of the counter named key, starting at 1. */
    public static long getSequence(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        long next = prefs.getLong(key, 0L) + 1;
        prefs.edit().putLong(key, next).apply();
        return next;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(Settings.getInstance().namespace, Context.MODE_PRIVATE);
    }
}
