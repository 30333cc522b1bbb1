/*
 * Binds ChatData items into conversation rows and creates the row holders. onCreateViewHolder
 * inflates the row, checks that each required child view exists and wraps them in
 * ConstraintItemHolderB. onBindViewHolder casts the holder back to that class and fills the title,
 * content, unread badge, avatar and update time. A sendUserId of "System" is tested before avatar,
 * so system rows get the fixed image even when avatar is set.
 */
package app.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.common.AppUtils2
import app.common.ImageLoader
import app.binding.ShapeImageBinding
import app.util.ViewInflater
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeTextView
import com.yang.lib_common.data.ChatData
import java.util.Date

//会话,对话,聊天
class ConversationItemDelegate : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * A holder of another class, or a non-null item that is not ChatData, throws
     * ClassCastException; a null item leaves the views untouched.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        (holder as ConstraintItemHolderB).binding.run {
            (item as ChatData?)?.apply {
                // 标题
                titleText.text = userName.toString()

                // 会话内容
                nameText.text = messageContent.toString()

                // 消息数量
                val visibility = if (messageCount > 0) View.VISIBLE else View.INVISIBLE
                // INVISIBLE keeps the badge's space, so the row does not shift when the count
                // falls to 0; the text is still set, so a count of 0 writes "0" into the hidden
                // badge.
                val countText = extraView as ShapeTextView
                countText.visibility = visibility
                countText.text = messageCount.toString()

                // 会话头像
                if (sendUserId == "System") avatarImage.setImageResource(2131230980)
                else if (avatar == null) avatarImage.setImageResource(2131230922)
                else ImageLoader.loadImage(context, avatar, avatarImage)

                // 更新时间
                val newString = AppUtils2.formatRelativeTime(Date(this.updateTime), "yyyy.MM.dd")
                // The Date constructor reads updateTime as milliseconds since the epoch.
                subtitleText.text = newString
            }
        }
    }

    override fun onCreateViewHolder(mContext: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558558, parent, false)
        // 记录当前检查的控件 ID，缺失时用于报错
        var id = 2131362202
        // id is set before each lookup, and the lookups stop at the first null, so the throw names
        // the first missing view. If this view is present but 2131362679 is absent, id is
        // 2131362679 at the throw.
        val avatarView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202)
        if (avatarView != null) {
            id = 2131362679
            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362679)
            if (firstText != null) {
                id = 2131362680
                val countView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362680)
                if (countView != null) {
                    id = 2131362682
                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362682)
                    if (secondText != null) {
                        id = 2131362709
                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362709)
                        if (thirdText != null) {
                            id = 2131362718
                            // This view must exist, but it is not passed into the binding.
                            if (ViewBindings.findChildViewById<ShapeTextView>(view, 2131362718) != null) {
                                val layout = view as ConstraintLayout
                                return ConstraintItemHolderB(
                                    ShapeImageBinding(layout, avatarView, firstText, countView, secondText, thirdText)
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
