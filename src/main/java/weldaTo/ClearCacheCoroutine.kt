/*
 * A suspend block for a coroutine scope that passes each external cache directory to
 * AppUtils2.deleteRecursively along with the activity.
 */
package weldaTo

import com.yang.module_mine.ui.activity.SettingActivity
import app.common.AppUtils2
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes every external cache directory of the app.
 */
class ClearCacheCoroutine(val activity: SettingActivity) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        activity.externalCacheDirs
            .forEach { dir -> AppUtils2.deleteRecursively(activity, dir) }
        // Returned whatever the deletions did.
        return true
    }
}
