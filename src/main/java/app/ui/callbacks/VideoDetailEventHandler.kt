/*
 * Dispatches VideoDetailBActivity events by action code: paging load states, loaded DynamicData,
 * comment sends, comment likes, comment page requests, and the comment and reply lists returned
 * from MainViewModel. Actions 2 to 4 forward to MainViewModel, while 5, 6 and any other code drive
 * a DynamicCommentFragment held in commentDialog. That fragment is built here with further
 * instances of this class as its callbacks, so its more, reply and load-more clicks come back as
 * actions 2, 3 and 4.
 */
package app.ui.callbacks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.chat.ui.SwitchAction
import app.coroutine.CoroutineLauncher
import app.dynamic.DynamicCommentFragment
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.VideoDetailBActivity
import com.yang.module_main.viewmodel.MainViewModel

@Suppress("UNCHECKED_CAST")
class VideoDetailEventHandler(
    private val activity: VideoDetailBActivity,
    private val action: Int,
) : Function1<Any, Unit> {
    override fun invoke(stuff: Any) {
        when(action) {
        0 -> {
            val value = stuff as CombinedLoadStates
            // Autoplay starts only after a finished refresh while position is -1; posting to the
            // list runs it on a later main-thread pass, after the new items can be laid out.
            if (value.refresh is LoadState.NotLoading && activity.position == -1) {
                activity.mViewBinding.list.post { activity.autoPlayCurrent(activity.mPagerSnapHelper, activity.mLinearLayoutManager) }
            }
            activity.mViewBinding.refreshLayout.isRefreshing = false
            // The preload runs on every load-state change, not only after a refresh.
            CoroutineLauncher.launch(
                activity.lifecycleScope) {
                VideoPreloadCoroutine(activity, 0, this).preload() }
        }
        1 -> {
            val like = stuff as DynamicData
            CoroutineLauncher.launch(
                activity.lifecycleScope) {
                VideoDetailLoadCoroutine2(activity, like).load()
            }
        }
        2 -> {
            (activity.mViewModel as MainViewModel).sendDynamicComment(stuff as Map<String, Any>)
        }
        3 -> {
            // The request asks for the opposite of the comment's current like flag.
            val like = stuff as DynamicMessageData
            (activity.mViewModel as MainViewModel).dynamicCommonLike(
                like.dynamicId,
                like.id,
                !like.like
            )
        }
        4 -> {
            val action2 = stuff as Int
            (activity.mViewModel as MainViewModel).queryDynamicComment(activity.dynamicId, action2)
        }
        5 -> {
            val data = stuff as List<DynamicMessageData>
            Log.i(activity.TAG, "mDynamicMessageListData: ${stuff.size}")
            // An existing dialog just receives the new list; otherwise a fresh fragment is wired
            // up, stored in commentDialog and shown.
            if (activity.commentDialog?.dialog != null) {
                activity.commentDialog?.showComments(data)
            } else {
                DynamicCommentFragment(activity.dynamicId, data)
                    .apply {
                        bindCallback = CommentBindCallback.INSTANCE
                        onMoreClicked = VideoDetailEventHandler(this@VideoDetailEventHandler.activity, 2)
                        onReplyClicked = VideoDetailEventHandler(this@VideoDetailEventHandler.activity, 3)
                        onLoadMore = VideoDetailEventHandler(this@VideoDetailEventHandler.activity, 4)
                        onShowReply = VideoDetailItemLambda(this@VideoDetailEventHandler.activity,4)
                        onDismissCallback = SwitchAction(this@VideoDetailEventHandler.activity, 16)
                    }
                    .also { commentFragment ->
                        activity.commentDialog = commentFragment
                        commentFragment.showSafely(activity.supportFragmentManager)
                        // The navigation bar colour changes only when the fragment is first
                        // created, not when an existing one is refreshed.
                        activity.window.navigationBarColor = activity.getColor(R.color.nav_bar)
                    }
            }
        }
        6 -> {
            val data = stuff as List<DynamicMessageData>
            Log.i(activity.TAG, "mDynamicMessageListData: ${stuff.size}")
            // Replies that arrive while there is no comment dialog are dropped.
            if (activity.commentDialog?.dialog != null) {
                activity.commentDialog?.showMoreReplies(data)
            }
        }
        else -> {
            // Any other action code updates a comment's like state, and does nothing when
            // commentDialog is null.
            activity.commentDialog?.updateLikeState(stuff as DynamicMessageData)
        }
    }
    }
}
