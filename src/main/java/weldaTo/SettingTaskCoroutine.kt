package weldaTo

import com.yang.module_mine.ui.activity.SettingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The clear-cache task of the settings screen, run in the screen's lifecycle scope.
 */
class SettingTaskCoroutine(val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The caller's scope is passed on, so the action runs in the caller's coroutine.
        ClearCacheSuspendAction(activity).run(scope)
    }
}
