/*
 * Binds each top-level comment row from DynamicMessageData: avatar, user name, relative time,
 * location, content, like count and like animation. It then attaches a nested ChildMessageAdapter
 * that holds the row's replies. Clicks on a reply's reply area, avatar or like view go through
 * ChildClickHandler to the three Function4 fields, which callers can replace before binding. The
 * visibility of three rows depends on the expand flag and on how many replies are loaded compared
 * with childCommentsCount.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ProfileBinding
import app.common.AppUtils2
import app.common.ImageLoader
import app.util.ViewInflater
import com.yang.module_main.R
import com.yang.lib_common.data.DynamicMessageData
import java.util.Date

class DynamicMessageAdapter : BaseQuickAdapter<DynamicMessageData, DynamicMessageViewHolder>() {

    /**
     * Each callback receives the parent row position, the reply position, the reply item and the
     * clicked view; the defaults come from DefaultCallbacks.
     */
    var onReplyClick: Function4<Int, Int, DynamicMessageData, View, Unit> = DefaultCallbacks.onReplyClick
    var onLikeClick: Function4<Int, Int, DynamicMessageData, View, Unit> = DefaultCallbacks.onLikeClick
    var onAvatarClick: Function4<Int, Int, DynamicMessageData, View, Unit> = DefaultCallbacks.onAvatarClick


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DynamicMessageViewHolder {
        return DynamicMessageViewHolder(
            ProfileBinding.bind(
                ViewInflater.inflate(
                    parent,
                    R.layout.profile,
                    parent,
                    false
                )
            )
        )
    }

    /**
     * A null item binds nothing and leaves the recycled holder's views as they were.
     */
    override fun onBindViewHolder(holder: DynamicMessageViewHolder, position: Int, item: DynamicMessageData?) {
        item?.let {
            holder.let {
                it.binding.statusText.setText(item.id)

                // A null or empty avatar clears the image, so a reused holder does not keep the
                // previous row's picture.
                if (!item.avatar.isNullOrEmpty()) {
                    ImageLoader.loadImage(context, item.avatar, it.binding.avatarImage)
                } else {
                    it.binding.avatarImage.setImageDrawable(null)
                }
                it.binding.statusText.setText(item.userName)
                // updatedTime is passed to Date, so it is read as epoch milliseconds; the pattern
                // yyyy.MM.dd HH:mm:ss goes to formatRelativeTime.
                val remainingTime =
                    AppUtils2.formatRelativeTime(Date(item.updatedTime), "yyyy.MM.dd HH:mm:ss")
                it.binding.dateText.setText(remainingTime)

                it.binding.nameText.setText(item.location);

                it.binding.actionText.setText(item.content);

                it.binding.emailText.setText(AppUtils2.formatCount(item.likesCount))

                // Progress 1 shows the liked end frame and 0 shows the unliked start frame.
                it.binding.animationView.setProgress(if (item.like) 1.0f else 0.0f)

                // Shows a loading label while replies load and a label for expanding more replies
                // otherwise.
                it.binding.phoneText.setText(if (item.isLoading) "加载中..." else "展开更多评论")

                // 准备数据
                val replies = item.replies

                // 创建子评论适配器
                val childAdapter = ChildMessageAdapter()

                // 设置适配器
                it.binding.recyclerView.setAdapter(childAdapter)


                // A new child adapter is created on every bind, so listeners registered below
                // never pile up on a reused holder.
                childAdapter.submitList(replies)
                // Each handler keeps the holder and reads the parent position when the click
                // happens.
                childAdapter.addOnItemChildClickListener(
                    R.id.ll_reply, ChildClickHandler(childAdapter, this, it, 0)
                )
                childAdapter.addOnItemChildClickListener(
                    R.id.ivAvatar, ChildClickHandler(childAdapter, this, it, 1)
                )
                childAdapter.addOnItemChildClickListener(
                    R.id.lavLike, ChildClickHandler(childAdapter, this, it, 2)
                )


                // Expanded: the load-more row hides once the loaded replies reach the total and
                // the first row shows; for example, 5 of 5 hides it and 3 of 5 shows it.
                if (item.isExpand) {
                    if (childAdapter.getItemCount() >= item.childCommentsCount) {
                        it.binding.thirdRow.setVisibility(View.GONE)
                    } else {
                        it.binding.thirdRow.setVisibility(View.VISIBLE)
                    }
                    it.binding.firstRow.setVisibility(View.VISIBLE)

                } else {
                    // Collapsed: with no replies the second row hides; otherwise the second and
                    // third rows show. The first row is always hidden in this branch.
                    if (item.childCommentsCount == 0) {
                        it.binding.secondRow.setVisibility(View.GONE)
                    } else {
                        it.binding.thirdRow.setVisibility(View.VISIBLE)
                        it.binding.secondRow.setVisibility(View.VISIBLE)
                    }
                    it.binding.firstRow.setVisibility(View.GONE)
                }


            }


        }
    }
}
