/*
 * Suppresses every change that arrives while LiveData.observeForever is on the call stack, so
 * registering does not replay the current value, and forwards all later changes to delegate.
 */
package app.livebus

import android.text.TextUtils
import androidx.lifecycle.Observer

class ForeverGuardObserver : Observer<Any?> {
    var delegate: Observer<Any?>? = null
    override fun onChanged(value: Any?) {
        val stackTrace = Thread.currentThread().stackTrace
        if (stackTrace.isNotEmpty()) {
            for (i in stackTrace) {
                if (TextUtils.equals("androidx.lifecycle.LiveData", i.className) && TextUtils.equals("observeForever", i.methodName)) return
            }
        }
        // delegate must be set before the first change arrives; the !! throws while it is still
        // null.
        delegate!!.onChanged(value)
    }
}
