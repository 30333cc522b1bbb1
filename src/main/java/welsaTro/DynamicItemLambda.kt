/*
 * Handles an action on a dynamic list row of MainDynamicFragment, given the row binding and its
 * position. With kind 0 it opens a detail page for the row's item, and with any other kind it asks
 * the view model to flip the item's like state.
 */
package welsaTro

import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import com.yang.lib_common.data.DynamicData
import app.common.AppUtils2
import androidx.viewbinding.ViewBinding
import app.ui.binding.UserCardBinding

class DynamicItemLambda(private val fragment: MainDynamicFragment,private val kind: Int): Function2<ViewBinding,Int,Unit> {
    override fun invoke(itemBinding: ViewBinding,position: Int) {
        if(kind == 0) {
            // peek may give null, and then nothing happens.
            val item = fragment.mDynamicAdapter.peek(position) as DynamicData?
            if(item != null){
                // A null or empty videoUrl falls back to the plain detail page. Both routes pass
                // only the item's id.
                if(!item.videoUrl.isNullOrEmpty()){
                    AppUtils2
                        .buildRoute("/module_main/activity/VideoDetailActivity")
                        .withOptionsCompat(
                            ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(),
                                2130772004, 2130772006)
                        )
                        .withString("id", item.id)
                        .navigation()
                }else{
                    AppUtils2
                        .buildRoute("/module_main/activity/DynamicDetailActivity").withOptionsCompat(
                            ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(),
                                2130772004, 2130772006)
                        )
                        .withString("id", item.id)
                        .navigation()
                }

            }
        }else{
            val item = fragment.mDynamicAdapter.peek(position) as DynamicData?
            if(item!=null){
                // Requires a UserCardBinding, or the cast throws. The view and the position are
                // kept on the fragment before the request is sent.
                fragment.likeView = (itemBinding as UserCardBinding).animationView
                fragment.position = position
                // Sends the opposite of the current flag, for example like true asks for false.
                fragment.mViewModel.dynamicLike(
                    item.id,
                    !item.like
                )
            }
            // Logged even when no item was found.
            Log.i(fragment.TAG,"initRecyclerView: ${fragment.view}")
        }
    }
}
