/*
 * Builds and fills the received text row, styled one way when the sender id is exactly "System"
 * and another way otherwise. onCreate checks the layout's children and wraps the avatar, time
 * header, a secondary body text and the message view in a CommentBinding inside a
 * CommentItemHolder. onBind shows or hides the body text by sendUserType, then picks the avatar,
 * text colour and bubble colour by sender, and ends with ChatAdapter.bindTimeLabel. Unlike the
 * self-sent rows, it takes the avatar from the message itself and does not override
 * isFullSpanItem.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.AppUtils2
import app.common.ImageLoader
import binding.ItemHeaderBinding
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeTextView
import com.yang.lib_common.data.ChatData
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.ui.binding.CommentBinding

/**
 * @description: 接收的文本消息布局
 */
class ChatTextDelegate(private val chatAdapter: ChatAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558561, parent, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        ViewBindings.findChildViewById<Barrier>(view, 2131361898) ?: missingView(2131361898)
        ViewBindings.findChildViewById<Barrier>(view, 2131361915) ?: missingView(2131361915)
        ViewBindings.findChildViewById<Barrier>(view, 2131361916) ?: missingView(2131361916)
        val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202) ?: missingView(2131362202)
        val timeView = ViewBindings.findChildViewById<View>(view, 2131362297) ?: missingView(2131362297)
        val llTime = ItemHeaderBinding.bind(timeView)
        // The body text is a plain TextView, separate from the ShapeTextView that carries the
        // message bubble.
        val bodyText = ViewBindings.findChildViewById<TextView>(view, 2131362639) ?: missingView(2131362639)
        val tvMessage = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362679) ?: missingView(2131362679)
        ViewBindings.findChildViewById<View>(view, 2131362737) ?: missingView(2131362737)
        // CommentBinding takes no trailing number, unlike the bindings in the other row types.
        return CommentItemHolder(
            CommentBinding(view as LinearLayout, ivAvatar, llTime, bodyText, tvMessage)
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        with(holder as CommentItemHolder) {
            (item as ChatData?)?.run {
                // The comparison is an exact string match; any other id, null included, takes the
                // normal branch.
                val systemUserId = sendUserId == "System"
                // The body text is visible only when sendUserType equals 1; any other value hides
                // it, and the check runs on every bind.
                binding.bodyText.isGone = sendUserType != 1
                binding.run {
                    val tvMessage = contentView as ShapeTextView
                    val ivAvatar = avatarImage
                    // The bubble colour is changed through the ShapeTextView's drawable builder,
                    // and intoBackground applies it to the view.
                    val shapeBuilder = tvMessage.shapeDrawableBuilder

                    // Both branches set the avatar, text colour and bubble colour on every bind,
                    // so a recycled view never keeps the other style.
                    if (systemUserId) {
                        ivAvatar.setImageResource(2131230980)

                        tvMessage.setTextColor(chatAdapter.context.getColor(2131100313))
                        shapeBuilder.setSolidColor(chatAdapter.context.getColor(2131100326)).intoBackground()
                        // System text is not assigned directly; it goes through
                        // AppUtils2.highlightSensitiveText with a third colour.
                        AppUtils2.highlightSensitiveText(tvMessage, messageContent, chatAdapter.context.getColor(2131099731))
                    } else {
                        // The avatar comes from the ChatData item; a null value falls back to the
                        // same placeholder drawable that the self-sent rows use.
                        if (avatar == null) {
                            ivAvatar.setImageResource(2131230922)
                        } else {
                            ImageLoader.loadImage(chatAdapter.context, avatar, ivAvatar)
                        }

                        tvMessage.setTextColor(chatAdapter.context.getColor(2131100326))
                        shapeBuilder.setSolidColor(chatAdapter.context.getColor(2131099686)).intoBackground()
                        tvMessage.text = messageContent
                    }
                }
                // The cast to ItemHeaderBinding must match what CommentBinding stores in
                // dividerView, or this throws.
                ChatAdapter.bindTimeLabel(chatAdapter, this, position, binding.dividerView as ItemHeaderBinding)
            }
        }
    }
}
