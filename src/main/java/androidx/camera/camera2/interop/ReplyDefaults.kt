package androidx.camera.camera2.interop

import com.yang.module_main.ui.activity.MainActivity

/**
 * Runnable posted by a screen; [kind] selects what runs on [target]. Kind 22: once the main
 * screen's tabs are laid out, its start tab is selected.
 */
class ReplyDefaults(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // Every kind takes this branch, so target must be a MainActivity or the cast
                // throws.
                val activity = target as MainActivity
                // If there is no tab at START_INDEX, nothing is selected.
                activity.mViewBinding.tabLayout.getTabAt(MainActivity.START_INDEX)?.select()
            }
        }
    }
}
