/*
 * Delays one second before calling AppUtils2.initAnalytics in the same coroutine.
 */
package velsafen

import app.common.AppUtils2
import app.coroutine.CoroutineLauncher

suspend fun startupTask() {
    CoroutineLauncher.delay(1000L)
    AppUtils2.initAnalytics()
}
