package com.yang.module_main.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.DynamicAdapter
import androidx.paging.PagingData
import app.paging.loadstate.LoadStateHelper
import app.ui.callbacks.preloadPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.binding.RefreshListBinding
import app.binding.VideoDetailBinding
import app.dynamic.DynamicCommentFragment
import app.livebus.LiveDataBus
import app.ui.callbacks.LikeStateUpdater
import app.ui.callbacks.VideoCommentCountObserver
import app.ui.callbacks.VideoDetailEventHandler
import app.ui.callbacks.VideoDetailItemLambda
import app.ui.callbacks.VideoDetailLikeRefreshCallback
import app.ui.callbacks.VideoDetailScrollListener
import app.videoplayer.VideoPlayerController
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.ui.BaseActivity
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.viewmodel.MainViewModel
import viewholder.BindingHolder
import weldaTo.FunctionObserver as LiveDataObserver

/**
 * 视频详情：竖向整页翻动的视频动态列表。打开的动态排在第一位，其后是最新视频动态
 * （传入 userId 时是该用户的视频动态）；停稳的一页自动播放，后两条预先缓存。
 * 每页可点赞、看评论、举报、进入作者主页。
 */
@Route(path = "/module_main/activity/VideoDetailActivity")
class VideoDetailBActivity : BaseActivity<RefreshListBinding, MainViewModel>() {

    /** The dynamic whose comments are shown; starts as the opened dynamic. */
    var dynamicId = ""

    /** Owner of the listed videos; empty lists the general feed. */
    var videoId = ""

    /** The opened dynamic is put before the first page only once. */
    var needHeader = true

    /** The page on screen (-1 until the first one plays); like results apply to it. */
    var position = -1

    /** Row whose comment count follows new comments. */
    var itemPosition = 0

    lateinit var likeView: View
    var commentDialog: DynamicCommentFragment? = null

    lateinit var mVideoDetailAdapter: DynamicAdapter
    /**
     * One instance, because attachSnapHelper detaches and re-attaches this same helper.
     */
    val mPagerSnapHelper = PagerSnapHelper()
    lateinit var mLinearLayoutManager: LinearLayoutManager
    private val mVideoPlayerController = VideoPlayerController()

    // Names the page callbacks (VideoDetailHandler, VideoDetailClickListener, VideoPageScrollListener)
    // use for the state above.
    var currentPosition: Int
        get() = position
        set(value) { position = value }
    var currentDynamicId: String
        get() = dynamicId
        set(value) { dynamicId = value }
    var clickedView: View
        get() = likeView
        set(value) { likeView = value }
    var commentFragment: DynamicCommentFragment?
        get() = commentDialog
        set(value) { commentDialog = value }
    val ownerId: String get() = videoId
    @get:JvmName("getOwnerUserId")
    val userId: String get() = videoId
    val pagerSnapHelper: PagerSnapHelper get() = mPagerSnapHelper
    val linearLayoutManager: LinearLayoutManager get() = mLinearLayoutManager
    val videoPlayHelper: VideoPlayerController get() = mVideoPlayerController

    /** True until the first page of the list has been shown. */
    var loadingFirstPage = true

    /** Page to jump to once the list is filled; -1 when none. */
    var pendingPosition = -1

    /** The list calls of the page callbacks (VideoDetailHandler), made on the attached [mVideoDetailAdapter]. */
    internal val videoDetailAdapter = PagedListCalls()

    inner class PagedListCalls {
        /** The loaded pages' items. */
        val items: List<Any> get() = mVideoDetailAdapter.snapshot().items
        /** A paged list can't take an inserted row: it reloads from the server, which lists the new post. */
        fun addData(index: Int, item: DynamicData) = mVideoDetailAdapter.refresh()
        // Replaces everything with a fixed, non-paged list. The submission is tied to the activity
        // lifecycle.
        fun setData(list: List<DynamicData>) = mVideoDetailAdapter.submitData(lifecycle, PagingData.from(list as List<Any>))
        fun submitList(list: List<DynamicData>) = setData(list)
        /** The paged list shows no loading view of its own; its load state lives in the adapter. */
        fun clearLoading() = Unit
        // The payload lets the row rebind only the changed part.
        fun notifyItemChanged(position: Int, payload: Any?) = mVideoDetailAdapter.notifyItemChanged(position, payload)
    }
    val quickAdapterHelper = LoadStateHelper()

    override fun initViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Missing extras become "". An empty userId lists the general feed.
        dynamicId = intent.getStringExtra("id") ?: ""
        videoId = intent.getStringExtra("userId") ?: ""
        // The list is loaded once the opened dynamic arrives (VideoDetailEventHandler 1).
        mViewModel.queryDynamicDetail(dynamicId)
    }

    override fun initView() {
        mVideoDetailAdapter = DynamicAdapter().apply {
            // Row views of VideoDetailBinding: comment group, like animation, more, avatar.
            addViewClickListener(2131362282) { binding, position -> VideoDetailItemLambda(this@VideoDetailBActivity, 0).invoke(binding, position) }
            addViewClickListener(2131362223) { binding, position -> VideoDetailItemLambda(this@VideoDetailBActivity, 1).invoke(binding, position) }
            addViewClickListener(2131362245) { binding, position -> VideoDetailItemLambda(this@VideoDetailBActivity, 2).invoke(binding, position) }
            addViewClickListener(2131362492) { binding, position -> VideoDetailItemLambda(this@VideoDetailBActivity, 3).invoke(binding, position) }
            addLoadStateListener(VideoDetailEventHandler(this@VideoDetailBActivity, 0))
        }
        mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBinding.list.layoutManager = mLinearLayoutManager
        mViewBinding.list.adapter = mVideoDetailAdapter
        // Makes the vertical list stop on one full row per fling, which gives whole-page paging.
        mPagerSnapHelper.attachToRecyclerView(mViewBinding.list)
        mViewBinding.list.addOnScrollListener(VideoDetailScrollListener(this))
        mViewBinding.refreshLayout.setOnRefreshListener {
            // A refresh must not put the opened dynamic before the first page again.
            needHeader = false
            mVideoDetailAdapter.refresh()
        }
    }

    override fun initViewModel() {
        mViewModel.mDynamicDetailData.observe(this, LiveDataObserver(VideoDetailEventHandler(this, 1) as (Any?) -> Unit, 0))
        mViewModel.mLikeDynamicData.observe(this, LiveDataObserver(VideoDetailLikeRefreshCallback(this) as (Any?) -> Unit, 0))
        mViewModel.mDynamicMessageListData.observe(this, LiveDataObserver(VideoDetailEventHandler(this, 5) as (Any?) -> Unit, 0))
        mViewModel.mDynamicMessageItemListData.observe(this, LiveDataObserver(VideoDetailEventHandler(this, 6) as (Any?) -> Unit, 0))
        mViewModel.mDynamicMessageLikeData.observe(this, LiveDataObserver(VideoDetailEventHandler(this, 7) as (Any?) -> Unit, 0))
        mViewModel.mDynamicMessageData.observe(this, LiveDataObserver(VideoCommentCountObserver(this), 0))
        // Likes changed on other screens.
        LiveDataBus.get().with<DynamicData>("refresh_main_like").observe(this, LiveDataObserver(LikeStateUpdater(this), 0))
    }

    /**
     * Plays the page the snap helper settled on, if it is not the one already playing.
     */
    fun autoPlayCurrent(snapHelper: PagerSnapHelper, layoutManager: LinearLayoutManager) {
        // Without a snapped view, such as an empty or not yet laid-out list, nothing plays.
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val current = layoutManager.getPosition(view)
        // Returns only when the same page is snapped and a player exists. Position 0 without a
        // player still starts playing, and -1 never matches a real page.
        if (current == position && mVideoPlayerController.player != null) return
        // Updated before the holder and data checks, so like results target this page even if it
        // does not play.
        position = current
        // Null while the row is not bound yet. Playback then waits for the next call.
        val holder = mViewBinding.list.findViewHolderForAdapterPosition(current) as BindingHolder? ?: return
        // peek reads the loaded item without triggering a page load. It is null for a placeholder.
        val data = mVideoDetailAdapter.peek(current) as DynamicData? ?: return
        val videoUrl = data.videoUrl
        // Posts without a video URL start no playback.
        if (!videoUrl.isNullOrEmpty()) {
            mVideoPlayerController.play((holder.binding as VideoDetailBinding).videoPlayer, videoUrl)
        }
    }

    /**
     * Snaps the list to whole pages again and plays the page it settles on.
     */
    fun attachSnapHelper(snapHelper: PagerSnapHelper, layoutManager: LinearLayoutManager) {
        // Detaching first matters because attaching to the same RecyclerView again is a no-op.
        // Detaching removes the helper's listeners, so attaching installs them anew.
        snapHelper.attachToRecyclerView(null)
        snapHelper.attachToRecyclerView(mViewBinding.list)
        // Posted so the snap view is looked up after the pending layout.
        mViewBinding.list.post { autoPlayCurrent(snapHelper, layoutManager) }
    }

    /** Warms the cache for the two videos after the page at position. */
    suspend fun videoDetailLoadCoroutine(position: Int) {
        // The preload runs on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            preloadPage(this@VideoDetailBActivity, position)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses with the screen.
        mVideoPlayerController.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only if a player was already created.
        mVideoPlayerController.player?.play()
    }

    override fun onDestroy() {
        // The player is released before the activity is torn down.
        mVideoPlayerController.releasePlayer()
        super.onDestroy()
    }
}
