/*
 * Dispatches callbacks for the video detail screen by the index fixed at construction. Each invoke
 * casts its untyped argument to the type that index expects, then updates the activity's list,
 * refresh control or comment dialog, or forwards a request to MainViewModel. Branch 6 builds a
 * DynamicCommentFragment and attaches new handlers with indexes 3, 4 and 5, so the dialog calls
 * back into this class to send comments, toggle comment likes and fetch further comment pages.
 * Branch 1 takes each page of videos and picks first load, refresh, append or replace, keeping the
 * load-more state in step with the page size. All state lives on the activity, so handlers with
 * different indexes share it.
 */
package app.ui.callbacks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.binding.RefreshListBinding as VideoDetailBinding
import app.dynamic.ActionHandler
import app.dynamic.DynamicCommentFragment
import app.dynamic.setOnDismissCallback
import app.dynamic.setOnLoadMore
import app.dynamic.setOnMoreClicked
import app.dynamic.setOnReplyClicked
import app.dynamic.show
import app.paging.loadstate.Loading
import app.paging.loadstate.NotLoading
import app.paging.loadstate.None
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.R
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import com.yang.module_main.viewmodel.MainViewModel
import kotlinx.coroutines.launch

/**
 * 视频详情页的回调处理器
 * 根据索引（index）处理视频列表数据、评论数据及点赞状态等不同回调
 *
 * @param activity 视频详情页面的Activity
 * @param index 回调类型索引（用于区分不同的回调逻辑）
 */
class VideoDetailHandler(activity: VideoDetailActivity, val index: Int) :
    Function1<Any?, Unit> {
    val activity: VideoDetailActivity = activity

    /**
     * A wrong argument type throws ClassCastException at the cast; the list casts in branches 1, 6
     * and 7 check only the outer type, so a wrong element type fails later, when an element is
     * read.
     */
    override fun invoke(o: Any?) {
        val activity = this.activity

        when (index) {
            // Stops the pull-to-refresh animation and resets the adapter's load state to None
            // without touching the list contents.
            2 -> {
                // 回调类型2：结束加载状态
                // 1. 停止下拉刷新控件的刷新动画
                (activity.mViewBinding as VideoDetailBinding).swipeRefresh.isRefreshing = false
                // 2. 将加载状态设为 None
                activity.quickAdapterHelper.setLoadState(None.INSTANCE)
            }
            3 -> {
                // 回调类型3：发送动态评论
                // 1. 向ViewModel提交评论数据
                (activity.mViewModel as MainViewModel).sendDynamicComment(o as Map<String, Any?>)
            }
            // The request carries the opposite of comment.like, so the comment passed in must
            // reflect the state currently shown: a comment with like true asks for an unlike.
            4 -> {
                // 回调类型4：评论点赞操作
                // 1. 从参数中获取评论数据（包含评论ID、动态ID、点赞状态等）
                val comment = o as DynamicMessageData

                // 2. 向ViewModel提交点赞/取消点赞请求
                (activity.mViewModel as MainViewModel).dynamicCommonLike(
                    comment.dynamicId, comment.id, !comment.like
                )
            }
            // Any Number is accepted, so an Int 2 or a Long 2L both request page 2 of the comments
            // for activity.dynamicId.
            5 -> {
                // 回调类型5：加载更多评论
                // 1. 从参数中获取当前页码（下一页的页码）
                val page = (o as Number).toInt()

                // 2. 向ViewModel请求加载当前动态的下一页评论
                (activity.mViewModel as MainViewModel).queryDynamicComment(activity.dynamicId, page)
            }
            // A fragment whose dialog is non-null is treated as open and only receives the new
            // list. If there is no fragment, or its dialog is null, a new fragment is built, wired
            // and shown, and it replaces the old reference on the activity.
            6 -> {
                val dynamicMessageData = o as List<DynamicMessageData>
                Log.i(
                    activity.TAG,
                    "mDynamicMessageListData: " + dynamicMessageData.size
                )
                // 判断当前评论对话框是否已经显示（是否存在且正在展示）
                if (activity.commentFragment != null && activity.commentFragment!!.dialog != null) {
                    // 如果 mCommentFragment 不为空，调用它的处理方法（例如更新评论列表）
                    if (activity.commentFragment != null) {
                        activity.commentFragment!!.showComments(dynamicMessageData)
                    }
                } else {
                    // 否则重新创建评论对话框实例
                    activity.commentFragment =
                        DynamicCommentFragment(activity.dynamicId, dynamicMessageData)
                    // Every callback below is a fresh handler over the same activity, so they all
                    // act on this activity's view model and dynamicId rather than on state copied
                    // into the fragment.
                    activity.commentFragment!!.bindCallback = CommentBindCallback.INSTANCE
                    activity.commentFragment!!.setOnMoreClicked(
                        VideoDetailHandler(
                            activity,
                            3
                        )
                    ) // 3: 发送评论的回调
                    activity.commentFragment!!.setOnReplyClicked(
                        VideoDetailHandler(
                            activity, 4
                        )
                    )   // 4: 评论点赞的回调
                    activity.commentFragment!!.setOnLoadMore(
                        VideoDetailHandler(
                            activity,
                            5
                        )
                    )  // 5：评论分页加载的回调
                    activity.commentFragment!!.onShowReply =
                        ActionHandler(activity, 6)
                    activity.commentFragment!!.setOnDismissCallback(
                        VideoDetailAction(
                            activity, 2
                        )
                    )
                    // 显示评论对话框
                    activity.commentFragment!!.show(activity.supportFragmentManager)
                    // The navigation bar is set to black once the dialog is shown; nothing in this
                    // class sets it back.
                    activity.window.navigationBarColor = activity.getColor(R.color.black)
                }
            }
            // More replies reach the dialog only while it is open; if the fragment or its dialog
            // is null, the list is logged and then dropped.
            7 -> {
                // 回调类型7：查看更多回复
                // 1. 转换参数为评论数据列表（更多回复数据）
                val moreData = o as List<DynamicMessageData>
                Log.i(
                    activity.TAG,
                    "mDynamicMessageListData: " + moreData.size
                )
                // 判断当前评论对话框是否已经显示（是否存在且正在展示）
                if (activity.commentFragment != null && activity.commentFragment!!.dialog != null) {
                    // 若评论对话框已显示，将更多回复数据传递给对话框处理，用于展示更多回复
                    if (activity.commentFragment != null) {
                        activity.commentFragment!!.showMoreReplies(
                            moreData
                        )
                    }
                }
            }

            // With no fragment, the updated like state is ignored, and the dialog shows nothing
            // until it is built again in branch 6.
            8 -> {
                // 回调类型8：更新评论点赞状态
                // 1. 从参数中获取更新后的评论数据（包含最新的点赞状态）
                val addComment = o as DynamicMessageData
                // 2. 若评论对话框存在，通知对话框更新该评论的点赞状态
                if (activity.commentFragment != null) {
                    activity.commentFragment!!.updateLikeState(addComment)
                }
            }
            // Inserts the new item at position 0 at once, then sets pageNum to 1 and requests the
            // first page again: the latest feed when ownerId is empty, otherwise that owner's
            // items.
            0 -> {
                // 回调类型0：获取动态数据,插入到列表最上面
                // 1. 转换参数为发布的动态数据
                val data = o as DynamicData
                // 2. 插入到列表最上面
                activity.videoDetailAdapter.addData(0, data)

                // 3. --------刷新列表(逻辑开始)--------
                (activity.mViewModel as MainViewModel).pageNum = 1
                // 根据 ownerId 是否为空决定加载最新动态还是我的动态
                if (activity.ownerId.isEmpty()) {
                    // 3.1 分页获取最新动态
                    (activity.mViewModel as MainViewModel).queryDynamic(false, true)
                } else {
                    // 3.2 分页获取我的动态
                    (activity.mViewModel as MainViewModel).queryMineDynamic(activity.ownerId, true)
                }
                // 3--------刷新列表(逻辑结束)--------
            }
            1 -> {
                // 回调类型1：视频分页数据加载成功回调
                // 1. 处理分页加载结果

                // 2. 转换参数为视频数据列表（分页返回的视频集合）
                val list = o as List<DynamicData>
                // Removes the initially opened video from every page so it is not listed twice.
                // For example, a page of 15 that contains dynamicId yields 14 videos, but the size
                // checks below use list, so that page still counts as full.
                val videos =
                    list
                        .filter { vp -> // 过滤掉初始选中的视频
                            vp!!.id != activity.dynamicId // 视频不能等于初始选中视频
                        }.toList()

                // 3. 判断是否为首次加载
                if (activity.loadingFirstPage) {
                    // The first page always enables load-more with NotLoading(false), even when it
                    // is short; for example, a first page of 3 items still allows a further
                    // request.
                    activity.loadingFirstPage = false // 标记首次加载完成

                    // 4. 更新适配器数据（首次加载使用 setData 而非 submitList）
                    activity.videoDetailAdapter.setData(videos)

                    // 6. 附加 SnapHelper 到 RecyclerView（绑定滚动辅助工具）
                    activity.attachSnapHelper(
                        activity.pagerSnapHelper, activity.linearLayoutManager
                    )

                    // 7. 标记为"可加载更多"
                    activity.quickAdapterHelper.loadMoreModule?.loadState = NotLoading(false)
                } else {
                    // 非首次加载（刷新或分页加载更多）

                    // 8. 处理下拉刷新时的 pendingPosition 重置
                    if ((activity.mViewBinding as VideoDetailBinding).swipeRefresh.isRefreshing) {
                        // Clearing pendingPosition while refreshing also makes the SnapHelper
                        // reattach after the new data is applied.
                        activity.pendingPosition = -1 // 清除待处理位置（避免刷新后错位）
                    }

                    // 9. 获取适配器、刷新控件和加载状态模块
                    val adapter = activity.videoDetailAdapter
                    val swipeRefresh = (activity.mViewBinding as VideoDetailBinding).swipeRefresh
                    val loadModule = activity.quickAdapterHelper.loadMoreModule

                    // Refresh takes priority over load-more: while the spinner is on, the page
                    // replaces the list whatever the current load state is.
                    if (swipeRefresh.isRefreshing) {
                        // 情况1：下拉刷新完成 → 停止刷新动画
                        swipeRefresh.isRefreshing = false

                        // 13. 处理刷新后的数据
                        if (videos.isEmpty()) {
                            // 13.1 无数据：清除加载状态
                            adapter.clearLoading()
                            adapter.clearLoading()

                        } else {
                            // 13.2 有数据：更新适配器并判断是否还有更多数据
                            adapter.clearLoading()
                            adapter.clearLoading()
                            adapter.submitList(videos)

                            // 12.1 若返回数据不足预设数量（15个），标记为"无更多数据"
                            if (list.size < 15) {
                                // The threshold is the unfiltered page size: 12 items mark the
                                // end, while 15 items keep load-more enabled.
                                loadModule?.loadState = NotLoading(true)
                            } else {
                                // 12.2 数据充足：标记为"可加载更多"
                                loadModule?.loadState = NotLoading(false)
                            }
                        }
                    } else {
                        // 非刷新状态：判断当前加载状态
                        val currentState = loadModule?.loadState ?: NotLoading(false)

                        // During load-more, a short page marks the end of the list. Any items on
                        // the page are appended after the current list.
                        if (currentState == Loading.INSTANCE) {
                            // 情况2：正在加载更多 → 追加数据
                            if (list.size < 15) {
                                // 11.1 数据不足 → 标记为"无更多数据"
                                if (videos.isNotEmpty()) {
                                    // Builds a new list from the current items plus the filtered
                                    // page; for example, 30 shown items and a 15-item page give 45
                                    // items through setData.
                                    adapter.setData((adapter.items as List<DynamicData>) + videos)
                                }
                                loadModule?.loadState = NotLoading(true)
                            } else {
                                // 11.2 数据充足 → 继续允许加载更多
                                adapter.setData((adapter.items as List<DynamicData>) + videos)
                                loadModule?.loadState = NotLoading(false)
                            }
                        } else {
                            // 10. 处理加载后的数据
                            if (videos.isEmpty()) {
                                // 10.1 无数据：清除加载状态
                                adapter.clearLoading()
                                adapter.clearLoading()
                            } else {
                                // 10.2 有数据：更新适配器并判断是否还有更多数据
                                adapter.clearLoading()
                                adapter.clearLoading()
                                adapter.submitList(videos)

                                // 10.3 若返回数据不足预设数量（15个），标记为"无更多数据"
                                if (list.size < 15) {
                                    loadModule?.loadState = NotLoading(true)
                                } else {
                                    // 10.4 数据充足：标记为"可加载更多"
                                    loadModule?.loadState = NotLoading(false)
                                }
                            }
                        }
                    }

                    // 14. 刷新后重新绑定 SnapHelper
                    if (activity.pendingPosition == -1) {
                        // Reattaching runs whenever pendingPosition is -1, whether that value came
                        // from the refresh reset above or was already set before.
                        activity.attachSnapHelper(
                            activity.pagerSnapHelper, activity.linearLayoutManager
                        )
                    }
                }

                // 15. 启动协程执行后续加载
                activity.lifecycleScope.launch {
                    // Launched in the activity's lifecycleScope after every page, including the
                    // first load, so it is cancelled when the activity's lifecycle is destroyed.
                    activity.loadVideoDetailCoroutine()
                }

                // 16. 根据当前页码设置预加载偏移量
                activity.quickAdapterHelper.loadMoreModule
                    ?.preloadOffset =
                    (activity.mViewModel as MainViewModel).pageNum * 7
            }
            else -> {
                // 其他回调类型：将动态的点赞状态同步到列表中对应的项
                if (o is DynamicData) {
                    // Finds the shown item with the same id; an argument that is not a
                    // DynamicData, or an id that is not in the list, changes nothing.
                    val position = (activity.videoDetailAdapter.items as List<DynamicData>)
                        .indexOfFirst { o.id == it.id }
                    if (position >= 0) {
                        val data = activity.videoDetailAdapter.items.getOrNull(position) as DynamicData?
                        if (data != null) {
                            data.likesCount = o.likesCount
                            data.like = o.like
                        }
                        // The like count and like flag are copied onto the existing item object,
                        // and the change is announced with a payload of false instead of swapping
                        // the item.
                        activity.videoDetailAdapter.notifyItemChanged(position, false)
                    }
                }
            }
        }
    }
}
