/*
 * Handles clicks on the dynamic detail screen, choosing the action by the index fixed at
 * construction: indexes 0 and 1 both go back, 2 asks MainViewModel to like the current dynamic,
 * and any other index resets the activity's report position to 0.
 */
package app.ui.callbacks

import android.view.View
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.viewmodel.MainViewModel

/**
 * 动态详情页面的页面交互事件处理器
 * 用于处理动态详情页中各种控件的点击事件
 *
 * @param activity 动态详情页面的Activity
 * @param index 事件类型索引（用于区分不同的点击事件）
 */
class DynamicDetailClickListener(activity: DynamicDetailActivity, val index: Int) :
    View.OnClickListener {
    val activity: DynamicDetailActivity = activity

    override fun onClick(view: View) {
        // 直接使用传递的activity实例
        val activity = this.activity

        // For index 2, dynamicLike gets the negation of activity.mIsLoading as read at click time,
        // and the cast throws ClassCastException if the activity's view model is not a
        // MainViewModel.
        when (index) {
            // 事件类型0：返回按钮点击
            0 -> activity.onBackPressed()
            // 事件类型1：返回
            1 -> activity.onBackPressed()

            // 事件类型2：点赞按钮点击
            2 -> {
                // 调用dynamicLike方法处理点赞逻辑
                // mDynamicId：动态ID
                // mIsLoading：当前点赞状态取反（true变false，false变true）
                (activity.mViewModel as MainViewModel).dynamicLike(
                    activity.mDynamicId, !activity.mIsLoading
                )
            }

            // 其他事件类型：重置 mReportPosition
            else -> activity.mReportPosition = 0
        }
    }
}
