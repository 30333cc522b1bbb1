/*
 * Creates and binds the full-span rows of the SelfImage view type in ChatAdapter's list. onCreate
 * follows the same lookup chain as OtherImageItemDelegate, with one more required
 * ConstraintLayout, and builds the same ChatImageHolder. onBind loads fileUrl and then takes the
 * avatar from UserInfoHold.userInfo rather than from the message, so these rows show the held
 * user's avatar. It ends with ChatAdapter.bindTimeLabel.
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
import binding.ChatImageBinding
import binding.ItemHeaderBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.common.ImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoHold

/**
 * 视图类型：SelfImage
 */
class SelfImageItemDelegate(private val adapter: ChatAdapter)
    : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {

    /**
     * True for every item type.
     */
    override fun isFullSpanItem(itemType: Int) = true

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558560, parent, false)
        // 记录当前检查的控件 ID，缺失时用于报错
        var id = 2131361898
        // Each nested check runs only after the previous view is found, and id is advanced before
        // it, so the throw reports the first absent view. If the barriers and avatar exist but
        // 2131362287 does not, the message names 2131362287.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131361898) != null) {
            id = 2131361915
            if (ViewBindings.findChildViewById<Barrier>(view, 2131361915) != null) {
                id = 2131361916
                if (ViewBindings.findChildViewById<Barrier>(view, 2131361916) != null) {
                    id = 2131362202
                    val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202)
                    if (ivAvatar != null) {
                        id = 2131362287
                        // Required to exist, though it is not passed into ChatImageBinding.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362287) != null) {
                            id = 2131362297
                            val timeView = ViewBindings.findChildViewById<View>(view, 2131362297)
                            if (timeView != null) {
                                val llTime = ItemHeaderBinding.bind(timeView)
                                id = 2131362496
                                val sivImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362496)
                                if (sivImage != null) {
                                    id = 2131362737
                                    if (ViewBindings.findChildViewById<View>(view, 2131362737) != null) {
                                        // The trailing constant here is 1, where
                                        // OtherImageItemDelegate passes 2.
                                        return ChatImageHolder(
                                            ChatImageBinding(view as LinearLayout, ivAvatar, llTime, sivImage, 1)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * A holder of another class, or a non-ChatData item, throws ClassCastException; a null item
     * binds nothing.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        (holder as ChatImageHolder).binding.let { binding ->
            (item as ChatData?)?.apply {
                ImageLoader.loadImage(adapter.context, fileUrl, binding.imageView)
                // A null userInfo and a null avatar both give null here and fall back to the fixed
                // image. Otherwise the avatar is read from UserInfoHold a second time for loading.
                val avatarImage = UserInfoHold.userInfo?.avatar
                // 没有头像时使用默认头像
                if (avatarImage == null) binding.avatarView.setImageResource(2131230922)
                else ImageLoader.loadImage(adapter.context, UserInfoHold.userInfo?.avatar, binding.avatarView)
                ChatAdapter.bindTimeLabel(adapter, this, position, binding.textBinding)
            }
        }
    }
}
