package com.yang.lib_common.widget

/**
 * Progress tick of a [VideoCircleView] record ring. Posted on the view's progressHandler when a
 * recording starts; each run draws the arc for the seconds already recorded and posts itself again
 * one second later. When recordSeconds has counted down to 0 the ring is full: the count is reset
 * for the next recording and onEndRecord is called.
 */
class VideoCircleProgressTask(private val view: VideoCircleView) : Runnable {
    override fun run() {
        // For example, maxSeconds 10 and recordSeconds 4 give 360 * 6 / 10 = 216 degrees.
        view.sweepAngle = 360f * (view.maxSeconds - view.recordSeconds) / view.maxSeconds
        view.invalidate()
        // The check comes after drawing, so the last run draws the full 360-degree ring before
        // recording ends.
        if (view.recordSeconds <= 0) {
            view.recordSeconds = view.maxSeconds
            view.onEndRecord()
        } else {
            view.recordSeconds--
            view.progressHandler?.postDelayed(this, 1000)
        }
    }
}
