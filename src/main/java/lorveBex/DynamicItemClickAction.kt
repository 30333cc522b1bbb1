/*
 * Handles the three kinds of taps on a card in the profile feed's paging adapter: a long press
 * opens a prompt dialog, a tap opens a detail screen, and the like button toggles the like. Every
 * branch reads the card binding and the position from its two untyped arguments and looks the item
 * up with peek. Each branch that finds an item stores the position in the fragment's
 * selectedPosition, so later results can find the card.
 */
package lorveBex

import app.ui.callbacks.DialogConfigurator
import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import app.ui.binding.UserCardBinding
import com.yang.lib_common.data.DynamicData
import com.yang.module_mine.R
import com.yang.module_mine.viewmodel.MineViewModel
import app.common.AppUtils2
import app.ui.dialog.PromptDialog

class DynamicItemClickAction(
    private val fragment: MineDynamicFragment,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    // kind 0: long press menu, 1: open the detail page, else: like button
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val binding = p1 as UserCardBinding
                val position = (p2 as Number).toInt()
                // A null item skips the rest of the branch, so no position is stored and no dialog
                // is shown.
                val item = fragment.dynamicAdapter.peek(position) as DynamicData?
                if (item != null) {
                    fragment.selectedPosition = position
                    // This dialog is shown on the parent fragment manager, while the delete
                    // confirmation uses the fragment's child manager.
                    PromptDialog().apply {
                        configurator = DialogConfigurator(item, 1, this, fragment)
                    }.show(fragment.parentFragmentManager)
                }
            }
            1 -> {
                val binding = p1 as UserCardBinding
                val position = (p2 as Number).toInt()
                val item = fragment.dynamicAdapter.peek(position) as DynamicData?
                if (item != null) {
                    fragment.selectedPosition = position
                    // A null or empty videoUrl opens the plain detail screen with only the id.
                    // Otherwise the video screen opens and also receives the author's userId. Both
                    // use the same grow and shrink animation.
                    if (item.videoUrl.isNullOrEmpty()) {
                        AppUtils2.buildRoute("/module_main/activity/DynamicDetailActivity").withOptionsCompat(
                            ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(), R.anim.grow_fade_in, R.anim.shrink_fade_out)
                        )
                            .withString("id", item.id)
                            .navigation()
                    } else {
                        AppUtils2.buildRoute("/module_main/activity/VideoDetailActivity").withOptionsCompat(
                            ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(), R.anim.grow_fade_in, R.anim.shrink_fade_out)
                        )
                            .withString("userId", item.userId)
                            .withString("id", item.id)
                            .navigation()
                    }
                }
            }
            else -> {
                val binding = p1 as UserCardBinding
                val position = (p2 as Number).toInt()
                val item = fragment.dynamicAdapter.peek(position) as DynamicData?
                if (item != null) {
                    // If the login check fails, the method returns before likeView or
                    // selectedPosition change, and the log line below is skipped.
                    if (!AppUtils2.checkLoginOrNavigate(fragment.requireContext())) return
                    // likeView and selectedPosition are set before the request, and the request
                    // asks for the opposite of the current state, so a liked item (like true) is
                    // sent false.
                    fragment.likeView = binding.animationView
                    fragment.selectedPosition = position
                    (fragment.mViewModel as MineViewModel).dynamicLike(item.id, !item.like)
                }
                // This runs for each like tap that passes the login check, and also when the item
                // is null.
                Log.i(fragment.javaClass.simpleName, "initRecyclerView: $binding")
            }
        }
    }
}
