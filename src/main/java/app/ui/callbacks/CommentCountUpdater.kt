/*
 * Casts the incoming value to DynamicMessageData, writes its formatted comment count into a
 * TextView inside the list row at the activity's itemPosition, then passes the message to the
 * activity's comment dialog, if one exists, through addReply.
 */
package app.ui.callbacks

import android.widget.TextView
import app.common.AppUtils2
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import kotlin.jvm.internal.Lambda

class CommentCountUpdater(
    val activity: VideoDetailActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as DynamicMessageData
        val layoutManager =
            activity.mViewBinding.list.layoutManager
        // If that row is not laid out right now, the view is null and only the dialog is updated.
        val currentView =
            layoutManager?.findViewByPosition(activity.itemPosition)
        val count: TextView? = currentView?.findViewById(2131362680)
        count?.text =
            AppUtils2.formatCount(it.commentsCount)
        activity.commentDialog?.addReply(it)
    }
}
