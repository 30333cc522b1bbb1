/*
 * Binds message entries into the rows of a RecyclerView list and builds those rows from an
 * inflated layout. onCreateViewHolder inflates the row, looks up each required child by ID and
 * wraps them in a ShapeDetailBinding inside a DividerViewHolder. onBindViewHolder then casts the
 * holder back and fills the avatar, name, time, location, like state, content and like count from
 * one DynamicMessageData. The bind step depends on the holder type that the create step produces,
 * so the two must change together.
 */
package app.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.ShapeDetailBinding
import app.common.AppUtils2
import app.common.ImageLoader
import app.util.ViewInflater
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.yang.lib_common.data.DynamicMessageData
import java.util.Date

class ChildMessageAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The cast works only for holders made by onCreateViewHolder below. A null item skips all
        // binding, but a non-null item of any other type throws ClassCastException.
        val messageHolder = holder as DividerViewHolder
        (item as DynamicMessageData?)?.let { data ->
            with(messageHolder.binding) {
                labelFour.setText(data.id)
                // A null or empty avatar skips loading and clears the view.
                if (!data.avatar.isNullOrEmpty()) {
                    ImageLoader.loadImage(
                        context,
                        data.avatar,
                        headerView as ShapeableImageView
                    )
                } else {
                    (headerView as ShapeableImageView).setImageDrawable(null)
                }
                labelFour.text = data.userName
                // Date reads updatedTime as milliseconds since the epoch, and the pattern string
                // is passed to formatRelativeTime along with it.
                labelFive.text =
                    AppUtils2.formatRelativeTime( Date(data.updatedTime), "yyyy.MM.dd HH:mm:ss")
                // Location is shown as given. Right after this, the like animation is set to its
                // last frame (progress 1f) when liked and to its first frame (0f) otherwise.
                labelOne.text = data.location
                (if (data.like) 1f else 0f).also { (footerView as LottieAnimationView).progress = it }
                val reName = data.repliedUserName
                // With no replied-to user the content is shown plain. Otherwise the string
                // resource is formatted with the replied name and the content, and a leading part
                // of the result is coloured.
                if (reName.isNullOrEmpty()) labelThree.text = data.content else {
                    val spannable = SpannableString(
                        context.getString(
                            2131820888,
                            data.repliedUserName,
                            data.content
                        )
                    )
                    val foregroundColorSpan =
                        ForegroundColorSpan(context.getColor(2131100315))
                    // The span runs from index 0 to reName.length + 3, end exclusive. A
                    // 4-character name therefore colours the first 7 characters of the formatted
                    // text, wherever the resource places the name.
                    spannable.setSpan(foregroundColorSpan, 0, reName.length + 3, 33)
                    labelThree.text = spannable
                }
                labelTwo.text = AppUtils2.formatCount(data.likesCount)
            }
        }
    }

    /**
     * missingId is set just before each lookup. When a lookup returns null, the nested ifs fall
     * through to the throw with the ID of the first absent view. For example, if the avatar is
     * found but the like view is not, missingId is 2131362223.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558551, parent, false)
        var missingId = 2131362202
        val avatarView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202)
        if (avatarView != null) {
            missingId = 2131362223
            val likeView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362223)
            if (likeView != null) {
                missingId = 2131362291
                // This LinearLayout is only checked for presence and is not passed into the
                // binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362291) != null) {
                    missingId = 2131362670
                    val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362670)
                    if (firstText != null) {
                        missingId = 2131362673
                        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362673)
                        if (secondText != null) {
                            missingId = 2131362679
                            val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362679)
                            if (thirdText != null) {
                                missingId = 2131362682
                                val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131362682)
                                if (fourthText != null) {
                                    missingId = 2131362696
                                    // Like the LinearLayout above, this TextView must exist but is
                                    // not handed to the binding.
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362696) != null) {
                                        missingId = 2131362709
                                        val fifthText = ViewBindings.findChildViewById<TextView>(view, 2131362709)
                                        if (fifthText != null) {
                                            // The root is cast to LinearLayout, so a layout with
                                            // any other root type throws ClassCastException here.
                                            val layout = view as LinearLayout
                                            val binding = ShapeDetailBinding(
                                                layout, avatarView, likeView,
                                                firstText, secondText, thirdText, fourthText, fifthText, 0
                                            )
                                            return DividerViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup returned null. getResourceName turns the
        // recorded ID into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
