/*
 * Applies a like update, delivered as an untyped value, to the matching post in a
 * MainDynamicFragment's paged list. Values that are not DynamicData are ignored. The first loaded
 * item with the same id gets the new like count and state. If that row is currently laid out, its
 * count text and like animation are refreshed in place.
 */
package welsaTro

import android.widget.TextView
import app.binding.ErrorRefreshBinding
import app.common.AppUtils2 as AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.R

internal class DynamicLikeUpdater(private val fragment: MainDynamicFragment) :
    (Any) -> Unit {

    override fun invoke(it: Any) {
        if (it is DynamicData) {
            val adapter = fragment.mDynamicAdapter
            (0 until adapter.itemCount).firstOrNull { position ->
                (adapter.peek(position) as DynamicData?)?.id == it.id
            }?.let { index ->
                (adapter.peek(index) as DynamicData?)?.let { item ->
                    item.likesCount = it.likesCount
                    item.like = it.like
                }
                val recyclerView = (fragment.mViewBinding as ErrorRefreshBinding).recyclerView
                // findViewByPosition gives null for rows not on screen, so only the data item
                // changes for them.
                val target = recyclerView.layoutManager?.findViewByPosition(index)
                val findViewById = target?.findViewById<TextView>(2131362673)
                val likeView = target?.findViewById<LottieAnimationView>(2131362223)
                findViewById?.text = AppUtils.formatCount(it.likesCount)
                // The like animation jumps straight to its end frame for liked and to its start
                // frame for not liked.
                likeView?.progress = if (it.like) 1f else 0f
            }
        }
    }

}
