/*
 * Creates and binds the full-span rows of the OtherImage view type in ChatAdapter's multi-type
 * list. onCreate inflates the row layout, checks its required child views in a fixed order and
 * wraps them in a ChatImageHolder. onBind loads the image from fileUrl and picks the sender's
 * avatar. It then hands the nested header binding and the row position to
 * ChatAdapter.bindTimeLabel.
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
import binding.ChatImageBinding
import binding.ItemHeaderBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import app.common.ImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.yang.lib_common.data.ChatData

/**
 * 视图类型：OtherImage
 */
class OtherImageItemDelegate(private val adapter: ChatAdapter)
    : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {

    /**
     * Every item type is reported as full span, whatever itemType holds.
     */
    override fun isFullSpanItem(itemType: Int) = true

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(2131558565, parent, false)
        // 记录当前检查的控件 ID，缺失时用于报错
        var id = 2131361898
        // The lookups stop at the first null, and id always holds the ID just tried, so the
        // exception names the first missing view. For example, a missing 2131361915 barrier leaves
        // id at 2131361915.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131361898) != null) {
            id = 2131361915
            if (ViewBindings.findChildViewById<Barrier>(view, 2131361915) != null) {
                id = 2131361916
                if (ViewBindings.findChildViewById<Barrier>(view, 2131361916) != null) {
                    id = 2131362202
                    val ivAvatar = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362202)
                    if (ivAvatar != null) {
                        id = 2131362297
                        val timeView = ViewBindings.findChildViewById<View>(view, 2131362297)
                        if (timeView != null) {
                            // The found child is wrapped as a nested ItemHeaderBinding, and
                            // bindTimeLabel later receives it as textBinding.
                            val llTime = ItemHeaderBinding.bind(timeView)
                            id = 2131362496
                            val sivImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362496)
                            if (sivImage != null) {
                                id = 2131362737
                                // This view must exist, but it is not kept in the binding.
                                if (ViewBindings.findChildViewById<View>(view, 2131362737) != null) {
                                    return ChatImageHolder(
                                        ChatImageBinding(view as LinearLayout, ivAvatar, llTime, sivImage, 2)
                                    )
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
     * Unchecked casts: a holder of another class, or a non-ChatData item, throws
     * ClassCastException. A null item binds nothing.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        (holder as ChatImageHolder).binding.let { binding ->
            (item as ChatData?)?.apply {
                // The adapter's context is used because onBind receives none. The avatar order
                // matches the conversation list, so "System" wins over a set avatar.
                ImageLoader.loadImage(adapter.context, fileUrl, binding.imageView)
                // 系统消息使用系统头像，没有头像时使用默认头像
                if (sendUserId == "System") binding.avatarView.setImageResource(2131230980)
                else if (avatar == null) binding.avatarView.setImageResource(2131230922)
                else ImageLoader.loadImage(adapter.context, avatar, binding.avatarView)
                ChatAdapter.bindTimeLabel(adapter, this, position, binding.textBinding)
            }
        }
    }
}
