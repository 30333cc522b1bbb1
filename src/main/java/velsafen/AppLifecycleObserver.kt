/*
 * Toggles the shared BaseApplication.isDebugEnabled flag from lifecycle callbacks, setting it true
 * at onStart and false at onStop and logging each change.
 */
package velsafen

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yang.lib_common.app.BaseApplication

class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        BaseApplication.isDebugEnabled = true
        Log.i("BaseApplication", "onStart: App entered foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The flag stays false until the next onStart call.
        BaseApplication.isDebugEnabled = false
        Log.i("BaseApplication", "onStart: App entered background")
    }
}
