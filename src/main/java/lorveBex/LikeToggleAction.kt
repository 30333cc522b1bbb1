/*
 * Applies a like result to the item at the fragment's selected position. It copies the new like
 * count into the stored item and into the visible row, then either clears the like and resets the
 * animation or starts the like animation.
 */
package lorveBex

import android.widget.TextView
import app.adapter.ActionLambda
import app.common.AppUtils2
import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicData
import binding2.MineDynamicBinding
import com.yang.module_mine.R

class LikeToggleAction(private val fragment: MineDynamicFragment) : Function1<DynamicData, Unit> {
    override fun invoke(data: DynamicData) {
        val item = fragment.dynamicAdapter.peek(fragment.selectedPosition) as DynamicData?
        item?.let {
            it.likesCount = data.likesCount
            val layoutManager = (fragment.mViewBinding as MineDynamicBinding).recyclerView.layoutManager
            // findViewByPosition returns null when the row is not laid out, so only the data item
            // gets the new count.
            val findViewByPosition = layoutManager?.findViewByPosition(fragment.selectedPosition)
            findViewByPosition?.findViewById<TextView>(R.id.tvLikeCount)?.text = AppUtils2.formatCount(data.likesCount)
            // The stored like flag decides the direction: a liked item is unliked and its
            // animation goes back to the first frame.
            if (it.like) {
                it.like = false
                (fragment.likeView as LottieAnimationView).setProgress(0f)
            } else {
                val lottieView = fragment.likeView as LottieAnimationView
                // On this branch the like flag is not set here; the item and fragment are handed
                // to ActionLambda, which goes with the animation.
                AppUtils2.bindLottieAnimation(lottieView, EmptyUnitAction, ActionLambda(it, fragment, 14))
            }
        }
    }
}
