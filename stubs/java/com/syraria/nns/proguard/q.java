/*
 * Stand-in for the Umeng U-Sec SDK (com.umeng.umsdk:zmd): the real SDK is not served by the Maven
 * registry. Only the members ZmdManager calls are here.
 */
package com.syraria.nns.proguard;

/** Request settings of the SDK's init step. */
public final class q {
    /** The request's extra settings; the stand-in has none. */
    public static String c() {
        return "";
    }
}
