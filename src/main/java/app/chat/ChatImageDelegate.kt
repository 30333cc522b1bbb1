/*
 * Builds and fills the image message row that shows the UserInfoHold avatar, as one view type of
 * the chat adapter. onCreate checks the layout's required children and packs the avatar, time
 * header and image view into a ChatImageBinding inside a ChatImageHolder. onBind loads the
 * message's fileUrl into the image view, sets the avatar, and then passes the header binding to
 * ChatAdapter.bindTimeLabel. The flow matches the self-sent text row, with the image view in place
 * of the text label.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.ImageLoader
import binding.ChatImageBinding
import binding.ItemHeaderBinding
import com.google.android.material.imageview.ShapeableImageView
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoHold
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * @description: 自己发送的图片消息布局
 */
class ChatImageDelegate(private val chatAdapter: ChatAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558566, parent, false)
        // This throws a NullPointerException that names the missing child, so a broken layout
        // fails here rather than at bind time.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // These lookups and the container lookup only check that the views are present; none of
        // the results are stored.
        ViewBindings.findChildViewById<Barrier>(view, 2131361898) ?: missingView(2131361898)
        ViewBindings.findChildViewById<Barrier>(view, 2131361915) ?: missingView(2131361915)
        ViewBindings.findChildViewById<Barrier>(view, 2131361916) ?: missingView(2131361916)
        val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202) ?: missingView(2131362202)
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362287) ?: missingView(2131362287)
        val timeView = ViewBindings.findChildViewById<View>(view, 2131362297) ?: missingView(2131362297)
        val llTime = ItemHeaderBinding.bind(timeView)
        val sivImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362496) ?: missingView(2131362496)
        ViewBindings.findChildViewById<View>(view, 2131362737) ?: missingView(2131362737)
        // The root must be a LinearLayout or this cast throws.
        return ChatImageHolder(ChatImageBinding(view as LinearLayout, ivAvatar, llTime, sivImage, 3))
    }

    /**
     * Every row of this type takes the full span.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewHolder = holder as ChatImageHolder
        (item as ChatData?)?.run {
            // The message image is loaded before the avatar, and both loads go through the
            // adapter's context.
            ImageLoader.loadImage(chatAdapter.context, fileUrl, viewHolder.binding.imageView)
            // Inside apply, this is the nullable avatar string: null shows the bundled
            // placeholder, and any other value triggers a fresh read and load from UserInfoHold.
            UserInfoHold.userInfo?.run {
                avatar
            }.apply {
                if (this == null) {
                    viewHolder.binding.avatarView.setImageResource(2131230922)
                } else {
                    ImageLoader.loadImage(chatAdapter.context, UserInfoHold.userInfo?.avatar, viewHolder.binding.avatarView)
                }
            }
            // textBinding carries the header binding built in onCreate, and bindTimeLabel fills it
            // for this position.
            ChatAdapter.bindTimeLabel(chatAdapter, this, position, viewHolder.binding.textBinding)
        }
    }
}
