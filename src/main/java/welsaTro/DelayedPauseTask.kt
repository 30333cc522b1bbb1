/*
 * Waits 400 ms, then sets the owner's cancelLocked flag, calls toggleRecording(0), starts the
 * record pulse and logs the pause.
 */
package welsaTro

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedPauseTask(private val owner: CreateVideoFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //400毫秒后暂停
        delay(400)
        owner.cancelLocked = true
        owner.toggleRecording(0)
        owner.startRecordPulse()
        Log.i(owner.TAG, "initTakePhotoVideo: 暂停")
    }

}
