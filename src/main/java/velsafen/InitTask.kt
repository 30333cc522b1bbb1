/*
 * Suspends the calling coroutine for three seconds and does nothing else.
 */
package velsafen

import app.coroutine.CoroutineLauncher

suspend fun initTask() {
    CoroutineLauncher.delay(3000L)
}
