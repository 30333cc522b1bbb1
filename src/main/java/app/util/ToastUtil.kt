package app.util

import android.widget.Toast
import app.context.AppContextHolder

/**
 * Short toasts shown with the application context, so they outlive the screen that asked for them.
 */
object ToastUtil {

    @JvmStatic
    fun show(message: String?) {
        // Toasts need a thread with a Looper, normally the main thread.
        Toast.makeText(AppContextHolder.getApplication(), message, Toast.LENGTH_SHORT).show()
    }
}
