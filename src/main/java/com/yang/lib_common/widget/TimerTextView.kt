/*
 * Counts down to 30 minutes and 1 second after a creation time, then runs a callback. Counting
 * runs in a coroutine on Dispatchers.Default under a SupervisorJob and switches to the main thread
 * to set the text. onDestroy cancels the job if the view is registered as a lifecycle observer.
 */
package com.yang.lib_common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), DefaultLifecycleObserver {
    var countdownJob: CompletableJob? = null
    private var scope: CoroutineScope? = null

    init {
        countdownJob = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Default + countdownJob!!)
    }

    // 启动倒计时
    fun startCountdown(creatTime: Long, timeShutDown: () -> Any) {
        // A creatTime 10 minutes ago gives 1201 seconds, shown first as 20:01; a deadline that has
        // already passed leaves the loop empty and skips the callback.
        val timeDiff = creatTime + 30 * 60 * 1000 + 1000L - System.currentTimeMillis()
        val countdownSeconds = timeDiff / 1000
        scope?.launch {
            for (remainingSeconds in countdownSeconds.toInt() downTo 0) {
                val hours = remainingSeconds / 3600
                val minutes = (remainingSeconds % 3600) / 60
                // 3725 seconds shows as 01:02:05, and under one hour only minutes and seconds are
                // shown.
                val seconds = (remainingSeconds % 3600) % 60
                withContext(Dispatchers.Main) {
                    text = if (hours == 0) {
                        String.format("%02d:%02d后自动关闭", minutes, seconds)
                    } else {
                        String.format("%02d:%02d:%02d后自动关闭", hours, minutes, seconds)
                    }
                }
                delay(1000)
                // Runs one second after 00:00 is shown, on the background dispatcher.
                if (remainingSeconds < 1) {
                    timeShutDown()
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        countdownJob?.cancel()
        countdownJob = null
        // Later startCountdown calls then launch nothing.
        scope = null
    }
}
