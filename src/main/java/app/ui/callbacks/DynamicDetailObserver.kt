/*
 * Applies loaded data to DynamicDetailActivity, with caseIndex picking one of four jobs. 0 binds a
 * post's images, author, text, counts, date and like state, and 1 applies a like toggle and
 * rebroadcasts the post. 2 submits the top-level comments, and any other value places a page of
 * replies under the comment at mSelectedItemPosition. The branches share the activity's fields:
 * mIsLoading holds the like state and mLastScrollY the comment count. The replies branch reads
 * mSelectedItemPosition, so it must be set before that data arrives.
 */
package app.ui.callbacks

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils2
import app.common.ImageLoader
import app.dynamic.ClickHandler
import app.livebus.LiveDataBus
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.DynamicMessageData
import com.yang.module_main.R
import app.adapter.ChildMessageAdapter as DynamicChildMessageAdapter
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.youth.banner.indicator.CircleIndicator
import java.util.Date

class DynamicDetailObserver(
    private val activity: DynamicDetailActivity,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                activity.run {
                    result as DynamicData
                    mViewBinding.run {
                        // 处理图片轮播
                        val imageUrl = result.imageUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            // Image URLs arrive joined by "##", and the banner is only set up when
                            // splitting yields at least one entry, so a post without images leaves
                            // it untouched.
                            val list = AppUtils2.splitString(imageUrl, "##")
                            if (list.isNotEmpty()) {
                                banner.setAdapter(BannerImageAdapter(list, activity, 0))
                                banner.run {
                                    addBannerLifecycleObserver(activity)
                                    setIndicator(CircleIndicator(activity))
                                    setIndicatorSelectedColor(getColor(R.color.white))
                                    setIndicatorNormalColor(getColor(R.color.white_alpha))
                                    isAutoLoop(false)
                                    // 指示器居中
                                    setIndicatorGravity(1)
                                }
                            }
                        }
                        // 加载头像
                        if (!result.avatar.isNullOrEmpty()) {
                            ImageLoader.loadImage(activity, result.avatar, avatar)
                        }
                        nameText.text = result.userName
                        // 处理标签显示
                        tagText.run {
                            text = result.title
                            // The tag row is hidden rather than left blank when the title is
                            // empty.
                            visibility = if (result.title.isNotEmpty()) 
                                View.VISIBLE 
                            else 
                                View.GONE
                        }
                        priceText.text = result.content
                        typeText.text = AppUtils2.formatCount(result.likesCount)
                        // The comment count is kept on the activity in mLastScrollY as well as
                        // shown with a suffix meaning comments.
                        mLastScrollY = result.commentsCount
                        countText.text = "${AppUtils2.formatCount(mLastScrollY)}条评论"
                        descText.text = result.location ?: ""
                        dateText.text = AppUtils2.formatDate(
                            Date(result.updatedTime), 
                            "yyyy.MM.dd HH:mm:ss"
                        )
                        loadingAnim.progress = if (result.like) 1.0f else 0.0f// 设置喜欢的状态
                        // mIsLoading mirrors the like flag so the activity keeps the current
                        // state, and branch 1 updates it the same way.
                        mIsLoading = result.like
                        avatar.setOnClickListener(ClickHandler(result, 9))
                    }
                }
            }

            1 -> {
                activity.run {
                    // 观察动态点赞的变化
                    result as DynamicData
                    // 修改最新状态
                    mIsLoading = result.like
                    // A like plays the animation, while an unlike resets it to progress 0 with no
                    // animation, the same static state branch 0 sets for an unliked post.
                    if (result.like) {
                        mViewBinding.loadingAnim.playAnimation()
                    } else {
                        mViewBinding.loadingAnim.setProgress(0F)
                    }
                    mViewBinding.typeText.text = AppUtils2.formatCount(result.likesCount)
                    // 把最新数据发出去
                    LiveDataBus.get().channel("refresh_main_like").postValue(result)
                }
            }

            2 -> {
                activity.run {
                    result as List<DynamicMessageData>
                    // 主评论数据
                    if (result.isNotEmpty()) {
                        mViewBinding.divider.visibility = View.VISIBLE
                    }
                    mDynamicMessageAdapter.submitList(result)
                }
            }

            else -> {
                activity.run {
                    // Each call carries one page of replies for the comment at
                    // mSelectedItemPosition, and this list is that page, not the merged total.
                    result as List<DynamicMessageData>
                    result.run {
                        Log.i(TAG, "mDynamicMessageListData: ${this.size}")
                        // 处理回复评论root数据
                        // 获取 RecyclerView 的 LayoutManager
                        val layoutManager = mViewBinding.recyclerView.layoutManager
                        // 获取指定位置的条目 View
                        val viewHolder =
                            layoutManager?.findViewByPosition(mSelectedItemPosition)
                        // The row at mSelectedItemPosition is null when it is not laid out. The
                        // replies are then kept on the item and shown when the row is bound again.
                        if (viewHolder != null) {
                            // The label at phoneText is reset to the expand text whenever a page
                            // of replies arrives for a laid-out row.
                            viewHolder.findViewById<TextView>(R.id.phoneText)
                                ?.text = "展开更多评论"
                            // 条目中的 View 存在，可以进行操作
                            val replyRecyclerView: RecyclerView? =
                                viewHolder.findViewById(R.id.rvChild)
                            if (replyRecyclerView != null) {
                                // 获取 RecyclerView 的 Adapter
                                val childMessageAdapter =
                                    replyRecyclerView.adapter as DynamicChildMessageAdapter
                                val messageData =
                                    mDynamicMessageAdapter.items.getOrNull(mSelectedItemPosition)
                                if (messageData != null) {
                                    // isLoading is cleared on the item in both the laid-out and
                                    // off-screen paths once a page arrives.
                                    messageData.isLoading = false
                                    // The row keeps the replies shown: each rebind shows item.replies.
                                    // Page 1 takes the preview's place, each later page adds the replies not
                                    // shown yet (one sent from this screen is shown already).
                                    messageData.replies = if (messageData.itemPageNum > 1) (messageData.replies.orEmpty() + this).distinctBy { it.id } else this
                                    // distinctBy above keeps the first copy of each id, so shown
                                    // replies [1, 2] plus a page-2 result [2, 3] give [1, 2, 3],
                                    // which is then submitted to the child adapter.
                                    childMessageAdapter.submitList(messageData.replies)
                                    // 返回的数据少于5条时隐藏展开布局
                                    if (size < 5) {
                                        // A page shorter than five replies, for example 3, hides
                                        // the expand row, and the check uses the page size, not
                                        // the merged total.
                                        viewHolder.findViewById<LinearLayout>(
                                            R.id.thirdRow
                                        )
                                            ?.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            // Without a laid-out row only the item's isLoading and replies change,
                            // by the same merge rule, and the expand label and thirdRow are not
                            // touched here.
                            mDynamicMessageAdapter.items.getOrNull(mSelectedItemPosition)?.let { messageData ->
                                messageData.isLoading = false
                                messageData.replies = if (messageData.itemPageNum > 1) (messageData.replies.orEmpty() + this).distinctBy { it.id } else this
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
