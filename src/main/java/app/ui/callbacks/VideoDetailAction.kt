/*
 * Reloads or pages the video detail list, or tints the navigation bar, chosen by kind. Both list
 * branches query the activity's view model, taking the general feed when userId is empty and the
 * user's own posts otherwise.
 */
package app.ui.callbacks

import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity

class VideoDetailAction(
    val activity: VideoDetailActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 restarts from page 1 and kind 1 advances one page, so repeated kind 1
                // calls fetch pages 2, 3 and onward.
                activity.mViewModel.pageNum = 1

                if (activity.userId.isEmpty()) {
                    activity.mViewModel.queryDynamic(false, true, activity.userId)
                } else {
                    activity.mViewModel.queryMineDynamic(activity.userId, true)
                }
            }

            1 -> {
                activity.mViewModel.pageNum++

                if (activity.userId.isEmpty()) {
                    activity.mViewModel.queryDynamic(false, true, activity.userId)
                } else {
                    activity.mViewModel.queryMineDynamic(activity.userId, true)
                }
            }

            else -> {
                // Every kind other than 0 or 1 only sets the navigation bar colour and sends no
                // query.
                activity.window.navigationBarColor =
                    activity.getColor(2131099698)
            }
        }
    }
}
