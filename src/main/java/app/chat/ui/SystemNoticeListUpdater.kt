/*
 * Callback for the system notice screen whose behavior is fixed by index. With 0, the argument is
 * a page of notices: the trailing load state is set from the page size and the items are appended.
 * With any other index, the argument is an MResult, and a SystemNoticeCoroutine for it is launched
 * on the main dispatcher.
 */
package app.chat.ui

import androidx.lifecycle.lifecycleScope
import com.yang.lib_common.http.MResult
import com.yang.module_message.ui.activity.SystemNoticeActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.chad.library.adapter4.loadState.LoadState
import com.yang.lib_common.data.ChatData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SystemNoticeListUpdater(
    val systemNoticeActivity: SystemNoticeActivity,
    val index: Int
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val systemNoticeActivity = systemNoticeActivity
        when (index) {
            0 -> {
                val list = p1 as List<*>
                // A full page signals more to load: 15 items gives NotLoading(false), while 14
                // gives NotLoading(true), which ends paging.
                if (list.isNotEmpty() && list.size >= 15) {
                    // Not last page, enable load more
                    systemNoticeActivity.mQuickAdapterHelper.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    // Last page
                    systemNoticeActivity.mQuickAdapterHelper.trailingLoadState = LoadState.NotLoading(true)
                }
                systemNoticeActivity.mChatAdapter.addAll(list as List<ChatData>)
            }
            else->{
                val result = p1 as MResult<*>
                // The handler itself is the coroutine body, run on the main dispatcher
                systemNoticeActivity.lifecycleScope.launch(Dispatchers.Main) {
                    SystemNoticeCoroutine(result, systemNoticeActivity).invoke()
                }
            }
        }

        return Unit
    }
}
