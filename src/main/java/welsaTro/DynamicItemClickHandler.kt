/*
 * Handles taps on items of a paged post list, with action picking the behavior. Action 0 opens a
 * detail screen for the tapped post, and any other value flips its like state. Both branches read
 * the item with peek, which returns an already loaded item without triggering a page load. Both do
 * nothing when that item is null.
 */
package welsaTro

import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import com.yang.lib_common.data.DynamicData
import com.yang.module_main.R
import com.yang.module_main.viewmodel.MainViewModel
import app.common.AppUtils2
import androidx.viewbinding.ViewBinding
import app.ui.binding.UserCardBinding

class DynamicItemClickHandler(private val owner: SearchDynamicFragment, private val action: Int) :
    (ViewBinding, Int) -> Unit {

    override fun invoke(view: ViewBinding, position: Int) {
        when (action) {
            0 -> {
                val dynamicData = owner.mDynamicAdapter.peek(position) as DynamicData?
                if (dynamicData != null) {
                    // A post with a non-empty video URL opens the video detail screen, which also
                    // gets the current search keyword. All other posts open the plain detail
                    // screen with only the id.
                    if (!dynamicData.videoUrl.isNullOrEmpty()) {
                        AppUtils2.route("/module_main/activity/VideoDetailActivity")
                            .withOptionsCompat(
                                ActivityOptionsCompat.makeCustomAnimation(
                                    owner.requireContext(),
                                    2130772004,
                                    2130772006
                                )
                            )
                            .withString("id", dynamicData.id)
                            .withString(
                                "keyword",
                                (owner.mViewModel as MainViewModel).keyword
                            )
                            .navigation()
                    } else {
                        AppUtils2.route("/module_main/activity/DynamicDetailActivity")
                            .withOptionsCompat(
                                ActivityOptionsCompat.makeCustomAnimation(
                                    owner.requireContext(),
                                    2130772004,
                                    2130772006
                                )
                            )
                            .withString("id", dynamicData.id)
                            .navigation()
                    }
                }
            }
            else -> {
                val dynamicData = owner.mDynamicAdapter.peek(position) as DynamicData?
                if (dynamicData != null) {
                    // Stores the card's animation view and the position on the fragment, then
                    // requests the opposite of the current like flag, so false becomes true.
                    owner.rootView = (view as UserCardBinding).animationView
                    owner.position = position
                    (owner.mViewModel as MainViewModel).dynamicLike(
                        dynamicData.id,
                        !dynamicData.like
                    )
                }
                // Logs even when the item is null.
                Log.i(owner.TAG, "initRecyclerView: $view")
            }
        }
    }
}
