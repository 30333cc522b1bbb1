/*
 * Applies a new comment to VideoDetailBActivity by refreshing the comment count shown in the list
 * row at itemPosition and passing the comment to commentDialog.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import app.common.AppUtils2
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.VideoDetailBActivity

class VideoCommentCountObserver(
    private val activity: VideoDetailBActivity
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        activity.run {
            result as DynamicMessageData
            val layoutManager = mViewBinding.list.layoutManager
            var viewHolder: View? = null
            if (layoutManager != null) {
                viewHolder = layoutManager.findViewByPosition(itemPosition)
            }
            // The count is updated only when that row is laid out, while addReply runs either way
            // and is skipped when commentDialog is null.
            if (viewHolder != null) {
                viewHolder.findViewById<TextView>(2131362680)
                    ?.text = AppUtils2.formatCount(result.commentsCount)
            }
            commentDialog?.addReply(result)
        }
        return Unit
    }
}
