package app.utils

import android.util.Log

/** Debug logging helper: writes msg to logcat under tag. */
object DebugUtils {
    /**
     * Argument order is message then tag, the reverse of Log.i.
     */
    fun log(msg: String, tag: String) {
        Log.i(tag, msg)
    }
}
