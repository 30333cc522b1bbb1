package com.yang.lib_common

import stubs.server.BackendServer

/**
 * Starts the stand-in backend (stubs/server) once per test JVM on a free loopback port and points
 * the app's base URL setting (`app.baseUrl`, read by app.config.ApiConfig) at it.
 */
object StandInBackend {
    @JvmStatic
    val server: BackendServer by lazy {
        // Port 0 lets the system choose a free port. Because this runs inside lazy, the property
        // is set once, on first access.
        BackendServer().start(0).also { System.setProperty("app.baseUrl", it.baseUrl) }
    }
}

/**
 * Robolectric makes a new Application per test, while ARouter (static, set up once per JVM) keeps
 * the first: context-less navigations start from this test's application after this call.
 */
fun routerOnThisTestsApp() {
    // mContext is static, so null is passed as the receiver. This throws if the class or field
    // name does not match.
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())
}
