/*
 * Builds and fills the received image row as one view type of the chat adapter. onCreate checks
 * the layout's children and packs the avatar, time header and image view into a ChatImageBinding
 * inside a ChatImageHolder. This is the same holder type the self-sent image row uses, but with 0
 * as the last argument. onBind loads the message's fileUrl into the image view, chooses the avatar
 * by sender, and then passes the header to ChatAdapter.bindTimeLabel.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.ImageLoader
import binding.ChatImageBinding
import binding.ItemHeaderBinding
import com.google.android.material.imageview.ShapeableImageView
import com.yang.lib_common.data.ChatData
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * @description: 接收的图片消息布局
 */
class ImageMessageDelegate(private val chatAdapter: ChatAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558559, parent, false)
        // This throws a NullPointerException that names the missing child, which stops inflation
        // of a layout that lacks it.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The barriers and the spacer view are checked only for presence; their results are
        // discarded.
        ViewBindings.findChildViewById<Barrier>(view, 2131361898) ?: missingView(2131361898)
        ViewBindings.findChildViewById<Barrier>(view, 2131361915) ?: missingView(2131361915)
        ViewBindings.findChildViewById<Barrier>(view, 2131361916) ?: missingView(2131361916)
        val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202) ?: missingView(2131362202)
        val timeView = ViewBindings.findChildViewById<View>(view, 2131362297) ?: missingView(2131362297)
        val llTime = ItemHeaderBinding.bind(timeView)
        val sivImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362496) ?: missingView(2131362496)
        ViewBindings.findChildViewById<View>(view, 2131362737) ?: missingView(2131362737)
        // The root must be a LinearLayout or this cast throws.
        return ChatImageHolder(ChatImageBinding(view as LinearLayout, ivAvatar, llTime, sivImage, 0))
    }

    /**
     * Every received image row spans the full width.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val viewHolder = holder as ChatImageHolder
        (item as ChatData?)?.run {
            // The message image is loaded first, before the avatar logic runs.
            ImageLoader.loadImage(chatAdapter.context, fileUrl, viewHolder.binding.imageView)
            // Only the exact sender id "System" counts as a system message.
            val systemUserId = sendUserId == "System"
            // Inside with, the avatar view is the receiver, so this@with in the load call refers
            // to that view.
            with(viewHolder.binding.avatarView) {
                // A "System" sender always gets a fixed drawable; any other sender gets the
                // message's avatar, or the placeholder when it is null. For example, sendUserId
                // "u1" with a null avatar shows the placeholder.
                if (systemUserId) {
                    setImageResource(2131230980)
                } else {
                    if (avatar == null) {
                        setImageResource(2131230922)
                    } else {
                        ImageLoader.loadImage(chatAdapter.context, avatar, this@with)
                    }
                }

            }
            // The header binding is handed over last, so the adapter fills the time label after
            // the content is set.
            ChatAdapter.bindTimeLabel(chatAdapter, this, position, viewHolder.binding.textBinding)
        }
    }
}
