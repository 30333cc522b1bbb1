/*
 * Shows a loading indicator, runs the cache clearing on the IO dispatcher and, if that reports
 * success, waits two seconds, hides the indicator and shows the recomputed external cache size.
 */
package weldaTo

import com.yang.module_mine.ui.activity.SettingActivity
import app.common.AppUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers

class ClearCacheSuspendAction( private  val activity: SettingActivity) {
    suspend fun  run(scope: CoroutineScope){
        activity.showLoading("清理中")
      // A false result from the clearing coroutine ends the run here, before the delay and the
      // dismissal.
      if( !scope.async(Dispatchers.IO) { ClearCacheCoroutine(activity).invoke(this) }.await()){
          return
      }
        delay(2000)
        activity.dismissLoading()
        // 清理后重新统计外部缓存目录大小
        activity.mViewBinding.itemFirst.mBinding.subtitleText.text = AppUtils2.formatFileSize(activity.externalCacheDirs.sumOf { AppUtils2.getFolderSize(it) })
    }
}
