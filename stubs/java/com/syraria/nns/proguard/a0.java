/*
 * Stand-in for the Umeng U-Sec SDK (com.umeng.umsdk:zmd): the real SDK is not served by the Maven
 * registry. Only the members ZmdManager calls are here; they keep the settings it passes and
 * collect nothing.
 */
package com.syraria.nns.proguard;

import android.content.Context;

/** The SDK's settings: collection switches, the application context and the app key. */
public final class a0 {
    private static volatile boolean collectAid = true;
    private static volatile boolean collectOaid = true;
    private static volatile Context context;
    private static volatile String appkey;

    /** Turns off collection of the anonymous device id (AID). */
    public static void a() {
        collectAid = false;
    }

    /** Turns off collection of the OAID. */
    public static void b() {
        collectOaid = false;
    }

    /** The class of that name, or null when it is not on the class path. */
    public static Class<?> a(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void c(Context ctx) {
        context = ctx;
    }

    public static void c(String key) {
        appkey = key;
    }

    public static Context e() {
        return context;
    }

    public static String d() {
        return appkey;
    }
}
