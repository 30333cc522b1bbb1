/*
 * Applies a like result to the item at holder.position in SearchDynamicFragment's paged list: it
 * posts the result on the "refresh_main_like" channel, copies likesCount into the cached item and
 * its visible label, and flips the like state through the Lottie view.
 */
package welsaTro

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.yang.lib_common.data.DynamicData
import app.adapter.ActionLambda
import app.common.AppUtils2
import app.livebus.LiveDataBus
import app.dynamic.DialogCallback

class LikeResultLambda(val holder: SearchDynamicFragment) : Function1<DynamicData, Unit> {
    override fun invoke(p1: DynamicData) {
        val obj = holder.mDynamicAdapter.peek(holder.position) as DynamicData?
        LiveDataBus.get().channel("refresh_main_like").postValue(p1)
        // peek returns null when no item is loaded there; in that case only the broadcast happens.
        if(obj!=null){
            obj.likesCount = p1.likesCount
            val itemView = holder.mViewBinding.recyclerView.layoutManager?.findViewByPosition(holder.position)
            // like counter label inside the list item
            val likeCountView = itemView?.findViewById<TextView>(2131362673)
            likeCountView?.text = AppUtils2.formatCount(p1.likesCount)
            // A liked item is unliked and its animation reset to frame 0; otherwise the animation
            // plays with ActionLambda(obj, holder, 4).
            if (obj.like) {
                obj.like = false
                (holder.rootView as LottieAnimationView).progress = 0.0f
            } else {
                val view = holder.rootView
                AppUtils2.bindLottieAnimation(view as LottieAnimationView, DialogCallback.IDLE, ActionLambda(obj,holder,4))
            }
        }
    }
}
