/*
 * Shows a comment list in a RecyclerView inside a refresh layout, seeded from the constructor's
 * messages, and applies later changes to both the adapter's items and any matching row views on
 * screen. initView must run first: it creates the lateinit adapter, routes row clicks to handler
 * objects by integer code and sets the comment count. Pull-to-refresh passes the next page number
 * to the onLoadMore callback, and loaded pages, new replies and like results are applied through
 * showComments, showMoreReplies, addReply and updateLikeState. The last three act on the row
 * chosen by parentPosition, childPosition, replyMode and likeMode, which this class reads but only
 * gives initial values.
 */
package app.dynamic

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ChildMessageAdapter as DynamicChildMessageAdapter
import app.adapter.DynamicMessageAdapter
import app.mediapreview.BaseFragment
import app.binding.ScrollRefreshBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as CommentListener
import app.common.AppUtils2 as AppUtils
import app.util.ListUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout as SmartRefreshListener
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yang.lib_common.data.DynamicMessageData
import com.yang.lib_common.widget.ErrorReLoadView
import com.yang.module_main.R

class DynamicCommentFragment(
    val dynamicId: String,
    val messages: List<DynamicMessageData>?
) : BaseFragment<ScrollRefreshBinding>(), CommentListener {
    /**
     * Assigned in initView; calling showComments, showMoreReplies, addReply or updateLikeState
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var mDynamicMessageAdapter: DynamicMessageAdapter
    /**
     * updateLikeState casts this to LottieAnimationView, so it must hold one by then; a null or
     * any other view makes the cast throw.
     */
    var likeAnimationView: View? = null
    /**
     * Created on the first showReplyDialog call and kept, so later calls show the same dialog
     * instance.
     */
    var bottomDialog: CommentInputDialog? = null
    /**
     * Starts from the first message's commentsCount, rises by one per addReply, and is shown
     * formatted with "条评论" appended.
     */
    var commentsCount = 0
    /**
     * 0 makes updateLikeState change the top-level comment at parentPosition; any other value
     * changes the reply at childPosition inside that comment's row.
     */
    var likeMode = 0
    var dynamicMessage: DynamicMessageData? = null
    /**
     * Replaced in initView by the second value of AppUtils.getScreenSize minus 860, e.g. 2400
     * gives 1540.
     */
    var topOffset = 860
    /**
     * 0 puts a new comment at the top of the main list, 1 first among the replies of the comment
     * at parentPosition, 2 right after the reply at childPosition; any other value only updates
     * the count and empty state.
     */
    var replyMode = 0

    // 父级评论或子级评论位置
    var childPosition = -1
    /**
     * -1 means no row; addReply in modes 1 and 2 indexes items with it directly, so it must be a
     * valid adapter position by then.
     */
    var parentPosition = -1
    val location = IntArray(2)
    /**
     * onRefresh increments before passing it on, so the first refresh asks for page 2.
     */
    var page = 1
    var onMoreClicked: (Any) -> Unit = {}
    var onReplyClicked: (Any) -> Unit = {}
    var onLoadMore: (Any) -> Unit = {}
    var onShowReply: (Any, Any) -> Any = { _, _ -> }
    /**
     * Invoked from onDismiss after the base class has handled the dismissal.
     */
    var onDismissCallback: () -> Any? = DialogCallback.CLOSE

    /**
     * The input dialog is built once and reused; each call binds the given scrollOnSend into its
     * listener before showing it.
     */
    fun showReplyDialog(scrollOnSend: Boolean) {
        if (bottomDialog == null) {
            val inputDialog = CommentInputDialog()
            bottomDialog = inputDialog
        }
        // Cannot be null here, since the branch above assigned it.
        val inputDialog = bottomDialog!!
        inputDialog.bindingCallback = EditorActionBinder(inputDialog, this, scrollOnSend)
        bottomDialog?.showIfNotAdded(childFragmentManager)
    }

    override fun initView() {
        super.initView()
        val screenSize = AppUtils.getScreenSize(requireContext())
        // Example: a second size value of 2000 leaves topOffset at 1140.
        topOffset = screenSize[1] - 860
        mDynamicMessageAdapter = DynamicMessageAdapter()
        binding!!.recyclerView.adapter = mDynamicMessageAdapter
        // All five child views share the CommentItemListener class, and the integer code (0 to 4)
        // is what tells the clicked view apart.
        mDynamicMessageAdapter.addOnItemChildClickListener(
            R.id.avatarImage,
            CommentItemListener(this, 0)
        )
        mDynamicMessageAdapter.onAvatarClick = OpenUserInfoAction.instance
        mDynamicMessageAdapter.addOnItemChildClickListener(
            R.id.actionText,
            CommentItemListener(this, 1)
        )
        mDynamicMessageAdapter.addOnItemChildClickListener(
            R.id.animationView,
            CommentItemListener(this, 2)
        )
        mDynamicMessageAdapter.addOnItemChildClickListener(
            R.id.thirdRow,
            CommentItemListener(this, 3)
        )
        mDynamicMessageAdapter.addOnItemChildClickListener(
            R.id.firstRow,
            CommentItemListener(this, 4)
        )
        // Like and reply clicks go through one handler class with codes 0 and 1.
        mDynamicMessageAdapter.onLikeClick = ReplyClickHandler(this, 0)
        mDynamicMessageAdapter.onReplyClick = ReplyClickHandler(this, 1)
        // messages may be null; the empty state is then worked out from whatever items the adapter
        // holds.
        mDynamicMessageAdapter.submitList(messages)
        binding!!.errorView.setEmptyStateByList(mDynamicMessageAdapter.items)
        binding!!.actionButton.setOnClickListener(
            DialogClickListener(
                this,
                0
            )
        )
        binding!!.titleText.setOnClickListener(
            DialogClickListener(
                this,
                1
            )
        )
        // Only the first message supplies the total; with a null or empty list the count stays 0.
        if (!messages.isNullOrEmpty()) {
            commentsCount = messages[0].commentsCount
        }
        commentsCount.let {
            val format = AppUtils.formatCount(it) + "条评论"
            binding!!.subtitleText.text = format
        }
        // The fragment receives both gestures, but only onRefresh acts.
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initViewBinding(): ScrollRefreshBinding {
        // Inflated against container without attaching; the binding below only holds views that
        // were found.
        val view = layoutInflater.inflate(2131558513, container, false)
        // 依次查找必需的子视图，缺失时按资源名报错
        var id = 2131362044
        // id is set to each view's ID before its lookup, so when a lookup fails id still names
        // that view for the exception below.
        val errorView = ViewBindings.findChildViewById<ErrorReLoadView>(view, 2131362044)
        if (errorView != null) {
            id = 2131362231
            // This view and the ones looked up at the LinearLayout and final steps are checked for
            // presence only and are not passed to the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362231) != null) {
                id = 2131362280
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362280) != null) {
                    id = 2131362381
                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131362381)
                    if (scrollView != null) {
                        id = 2131362436
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362436)
                        if (recyclerView != null) {
                            id = 2131362481
                            val shapeTextView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362481)
                            if (shapeTextView != null) {
                                // The root must be a ShapeConstraintLayout; any other root type
                                // throws ClassCastException here, not the NullPointerException
                                // below.
                                val rootLayout = view as ShapeConstraintLayout
                                id = 2131362513
                                val refreshLayout =
                                    ViewBindings.findChildViewById<SmartRefreshLayout>(view, 2131362513)
                                if (refreshLayout != null) {
                                    id = 2131362647
                                    val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131362647)
                                    if (firstTextView != null) {
                                        id = 2131362651
                                        val secondTextView =
                                            ViewBindings.findChildViewById<TextView>(view, 2131362651)
                                        if (secondTextView != null) {
                                            id = 2131362737
                                            if (ViewBindings.findChildViewById<View>(view, 2131362737) != null) {
                                                return ScrollRefreshBinding(
                                                    rootLayout, errorView, scrollView, recyclerView,
                                                    shapeTextView, refreshLayout, firstTextView, secondTextView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing RecyclerView leaves id at 2131362436, and its resource name goes
        // into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * onLoadMore here is the function property taking the page, not the override below, which
     * takes a RefreshLayout.
     */
    override fun onRefresh(refreshLayout: SmartRefreshListener) {
        page++
        onLoadMore.invoke(page)
    }

    /**
     * The load-more gesture changes no state and calls no callback.
     */
    override fun onLoadMore(refreshLayout: SmartRefreshListener) {

    }

    /**
     * How data reaches the adapter is left to AppUtils.updateRefreshState; the empty state is then
     * read back from the adapter's items.
     */
    fun showComments(data: List<DynamicMessageData>) {
        AppUtils.updateRefreshState(
            binding!!.refreshLayout,
            data,
            mDynamicMessageAdapter
        )
        binding!!.errorView.setEmptyStateByList(mDynamicMessageAdapter.items)
    }

    fun showMoreReplies(data: List<DynamicMessageData>) {
        // With no layout manager there is no row to update, so neither the item nor any view is
        // changed.
        binding!!.recyclerView.layoutManager ?: return
        val layoutManager = binding!!.recyclerView.layoutManager!!
        // Only a visible parent row has a view; if that row is scrolled off, the replies are kept
        // on the item and shown when it is bound again.
        val parent = layoutManager.findViewByPosition(parentPosition)
        // The label on the visible parent row goes back to its "展开更多评论" text.
        val view = parent?.findViewById<TextView>(R.id.phoneText)
        view?.text = "展开更多评论"
        val recyclerView = parent?.findViewById<RecyclerView>(R.id.rvChild)
        // With the parent row off screen this is null, so only the item's data below is updated.
        val childAdapter = recyclerView?.adapter as DynamicChildMessageAdapter?
        val messageData =
            ListUtils.getOrNull(parentPosition, mDynamicMessageAdapter.items) as DynamicMessageData?
        if (messageData != null) {
            // Cleared whether or not a view was found, so the item is no longer marked as loading.
            messageData.isLoading = false
            // The row keeps the replies shown, so a rebind shows them again: page 1 takes the
            // preview's place, each later page adds the replies the row does not show yet (one sent
            // from this sheet is shown already).
            messageData.replies = if (messageData.itemPageNum > 1) (messageData.replies.orEmpty() + data).distinctBy { it.id } else data
            childAdapter?.submitList(messageData.replies)
            // A batch of fewer than 5 replies hides the thirdRow of the visible parent; with no
            // visible row, nothing is hidden.
            if (data.size < 5) {
                val linearLayout = parent?.findViewById<LinearLayout>(R.id.thirdRow) ?: return
                linearLayout.visibility = View.GONE
            }
        }
    }

    fun addReply(data: DynamicMessageData) {
        val replies = data.replies
        // A null or empty list is replaced with a new ArrayList, so the reply always leaves with a
        // non-null list.
        if (replies.isNullOrEmpty()) {
            data.replies = ArrayList()
        }
        // The count rises in every mode, including values of replyMode that insert nothing.
        commentsCount++
        binding!!.subtitleText.text = AppUtils.formatCount(commentsCount) + "条评论"
        when (replyMode) {
            0 -> {
                // Inserted at index 0, so the new comment appears first in the main list.
                mDynamicMessageAdapter.add(0, data)
            }

            1 -> {
                // The comment's row is found by its adapter position, as updateLikeState does.
                val parent = mDynamicMessageAdapter.recyclerView.layoutManager!!.findViewByPosition(parentPosition)
                val adapter =
                    parent?.findViewById<RecyclerView>(R.id.rvChild)?.adapter as DynamicChildMessageAdapter?
                adapter?.add(0, data)
                // A comment's first reply shows its reply list, now and on a rebind.
                mDynamicMessageAdapter.items[parentPosition].childCommentsCount++
                if (parent != null) {
                    // The !! throws if the row's layout has no secondRow view.
                    parent.findViewById<View>(R.id.secondRow)!!.visibility = View.VISIBLE
                } else {
                    // An off-screen row is rebound from its item, which now carries the raised
                    // childCommentsCount.
                    mDynamicMessageAdapter.notifyItemChanged(parentPosition)
                }
            }

            2 -> {
                val parent1 = mDynamicMessageAdapter.recyclerView.layoutManager!!.findViewByPosition(parentPosition)
                val adapter1 =
                    parent1?.findViewById<RecyclerView>(R.id.rvChild)?.adapter as DynamicChildMessageAdapter?
                adapter1?.add(childPosition + 1, data)
                // a reply to a reply is one of the comment's replies too
                mDynamicMessageAdapter.items[parentPosition].childCommentsCount++
                if (parent1 == null) {
                    // A visible row is not rebound here, so secondRow keeps its current
                    // visibility.
                    mDynamicMessageAdapter.notifyItemChanged(parentPosition)
                }
            }
        }
        // Rechecked so that a first comment added in mode 0 clears the empty state.
        binding!!.errorView.setEmptyStateByList(mDynamicMessageAdapter.items)
    }

    override fun onStart() {
        super.onStart()
        // When the fragment is shown as a dialog, its window dim is set to 0 so the screen behind
        // is not darkened.
        if (dialog != null) {
            val window = dialog!!.window
            window?.setDimAmount(0f)
        }
    }

    fun updateLikeState(data: DynamicMessageData) {
        if (likeMode == 0) {
            val messageData =
                ListUtils.getOrNull(parentPosition, mDynamicMessageAdapter.items) as DynamicMessageData?
            if (messageData != null) {
                // The count always comes from data; the local like flag decides which animation
                // branch runs.
                messageData.likesCount = data.likesCount
                val manager = mDynamicMessageAdapter.recyclerView.layoutManager
                val parent = manager?.findViewByPosition(parentPosition)
                val likesView = parent?.findViewById<TextView>(R.id.tvLikeCount)
                likesView?.text = AppUtils.formatCount(data.likesCount)
                // An already-liked comment is marked unliked and its animation reset to the first
                // frame; otherwise the flag is not changed here, and the animation is bound with
                // RETRY and a LikeAnimationAction for this comment.
                if (messageData.like) {
                    messageData.like = false
                    (likeAnimationView as LottieAnimationView).progress = 0f
                } else {
                    val lavView = likeAnimationView as LottieAnimationView
                    AppUtils.bindLottieAnimation(
                        lavView, DialogCallback.RETRY,
                        LikeAnimationAction(
                            messageData, this, 0
                        )
                    )
                }
            }
        } else {
            // Reply likes need the parent row on screen: with no row or adapter the method
            // returns, and the reply's stored count is not changed.
            val parent2 = mDynamicMessageAdapter.recyclerView.layoutManager?.findViewByPosition(parentPosition)
            val recyclerView = parent2?.findViewById<RecyclerView>(R.id.rvChild)
            val childAdapter = recyclerView?.adapter as BaseQuickAdapter<DynamicMessageData, *>? ?: return
            val childMessage =
                ListUtils.getOrNull(childPosition, childAdapter.items) as DynamicMessageData?
            if (childMessage != null) {
                childMessage.likesCount = data.likesCount
                // The reply's row is found in the child list's own layout manager, by
                // childPosition.
                val manager = childAdapter.recyclerView.layoutManager
                val parent = manager?.findViewByPosition(childPosition)
                val likesView = parent?.findViewById<TextView>(R.id.tvLikeCount)
                likesView?.text = AppUtils.formatCount(data.likesCount)
                if (childMessage.like) {
                    childMessage.like = false
                    (likeAnimationView as LottieAnimationView).progress = 0f
                } else {
                    val lavView1 = likeAnimationView as LottieAnimationView
                    // Same as the top-level branch, but with CANCEL and LikeAnimationAction code
                    // 1.
                    AppUtils.bindLottieAnimation(
                        lavView1, DialogCallback.CANCEL,
                        LikeAnimationAction(
                            childMessage, this, 1
                        )
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
    }
}
