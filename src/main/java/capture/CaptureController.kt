package capture

import android.app.Activity

/** The scan screen's state that the scan-result step reads: its activity and whether the frame is kept as an image. */
class CaptureController(val activity: Activity, val saveImage: Boolean) {
    /**
     * Closes the whole scan screen.
     */
    fun finish() {
        activity.finish()
    }
}
