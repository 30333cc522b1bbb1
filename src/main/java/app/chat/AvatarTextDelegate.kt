/*
 * Builds and fills one view type of the chat adapter: a text message row whose avatar comes from
 * UserInfoHold rather than from the message. onCreate inflates the row, checks that each required
 * child view exists, and wraps the avatar, time header and message label in an ImageItemBinding
 * inside a LinearItemHolder. onBind casts the item to ChatData, sets the text and avatar, and then
 * hands the time header to ChatAdapter.bindTimeLabel. UserInfoHold.userInfo is shared state that
 * is read on every bind, so a change to it shows up the next time a row is rebound.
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
import binding.ItemHeaderBinding
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeTextView
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoHold
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.ui.binding.ImageItemBinding

/**
 * @description: 自己发送的文本消息布局
 */
class AvatarTextDelegate(private val chatAdapter: ChatAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558562, parent, false)
        // This local helper returns Nothing, so each lookup below can end in an elvis throw that
        // names the missing view by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The barriers and the LinearLayout are looked up only so that a layout missing them fails
        // fast; the results are not kept.
        ViewBindings.findChildViewById<Barrier>(view, 2131361898) ?: missingView(2131361898)
        ViewBindings.findChildViewById<Barrier>(view, 2131361915) ?: missingView(2131361915)
        ViewBindings.findChildViewById<Barrier>(view, 2131361916) ?: missingView(2131361916)
        val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202) ?: missingView(2131362202)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362287) ?: missingView(2131362287)
        val timeView = ViewBindings.findChildViewById<View>(view, 2131362297) ?: missingView(2131362297)
        // The time header is a nested layout, bound on its own so that bindTimeLabel can work on
        // its binding.
        val llTime = ItemHeaderBinding.bind(timeView)
        val labelView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362679) ?: missingView(2131362679)
        ViewBindings.findChildViewById<View>(view, 2131362737) ?: missingView(2131362737)
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException here.
        return LinearItemHolder(ImageItemBinding(view as LinearLayout, ivAvatar, llTime, labelView, 3))
    }

    /**
     * Returning true makes each row of this type span the full width in a grid or staggered layout
     * manager.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // This cast assumes the adapter routes only holders built by this delegate's onCreate
        // here; any other holder type throws.
        val viewHolder = holder as LinearItemHolder
        (item as ChatData?)?.run {
            // A null item skips the whole bind, time label included, so the holder keeps whatever
            // it showed before.
            viewHolder.binding.run {
                // The binding's fields are cast back to the concrete view classes that onCreate
                // passed in.
                val ivAvatar = imageView as ShapeableImageView
                (labelView as ShapeTextView).text = messageContent

                // If userInfo or its avatar is null, a bundled drawable is shown; otherwise the
                // avatar is read again from UserInfoHold and loaded into the view.
                UserInfoHold.userInfo?.run {
                    avatar
                }.let {
                    if (it == null) {
                        ivAvatar.setImageResource(2131230922)
                    } else {
                        ImageLoader.loadImage(chatAdapter.context, UserInfoHold.userInfo?.avatar, ivAvatar)
                    }
                }
            }
            // This runs after the content is set and gives the adapter this message and its
            // position to fill the time header; contentView must hold the ItemHeaderBinding built
            // in onCreate.
            ChatAdapter.bindTimeLabel(chatAdapter, this, position, viewHolder.binding.contentView as ItemHeaderBinding)
        }
    }
}
