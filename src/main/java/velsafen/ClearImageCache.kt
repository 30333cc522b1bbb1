/*
 * Suspends one second, then obtains the Glide instance for this application.
 */
package velsafen

import com.yang.lib_common.app.BaseApplication
import app.coroutine.CoroutineLauncher

suspend fun BaseApplication.clearImageCache() {
    CoroutineLauncher.delay(1000L)
    com.bumptech.glide.Glide.get(this)
}
