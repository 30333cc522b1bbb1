package imaging

import android.app.Activity

/** Told about an activity when it is registered (RouterHelper ignores it). */
interface CaptureFragment {
    /**
     * The activity may be null.
     */
    fun onActivity(activity: Activity?)
}
