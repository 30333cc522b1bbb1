/*
 * Applies a like result to the item at the fragment's current position. It copies the new count
 * into the adapter's item, updates the count text in the visible row, and then resets or plays the
 * like animation.
 */
package welsaTro

import android.widget.TextView
import app.adapter.ActionLambda
import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.R
import app.common.bindLottieAnimation
import app.common.AppUtils2.formatCount
import app.dynamic.DialogCallback

class LikeUpdateAction(val fragment: MainDynamicFragment) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        it as DynamicData
        // If there is no item at that position, nothing changes.
        val dat = (fragment.mDynamicAdapter.peek(fragment.position) as DynamicData?)
        if (dat != null) {
            dat.likesCount = it.likesCount
            // The row is found only while it is laid out. For an off-screen row this yields null
            // and no text is set.
            val likeCountView = fragment.mViewBinding.recyclerView.layoutManager?.findViewByPosition(fragment.position)?.findViewById<TextView>(
                2131362673)
            likeCountView?.text = formatCount(it.likesCount)
            // A liked item becomes unliked and its animation returns to frame 0. Otherwise the
            // animation plays with ActionLambda as its callback.
            if (dat.like) {
                dat.like = false
                (fragment.likeView as LottieAnimationView).progress = 0f
            } else {
                (fragment.likeView as LottieAnimationView).bindLottieAnimation(DialogCallback.IDLE,ActionLambda(dat,fragment,2))
            }
        }

    }
}
