/*
 * Handles two PublishDynamicActivity events from one object: the result of a multiple-permission
 * request and taps on the topic list adapter. If any permission is denied, a ChatDialogFragment
 * bound to PublishDynamicHandler action 1 is shown; otherwise the upload view moves on to media
 * creation.
 */
package app.ui.callbacks

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter4.BaseQuickAdapter
import app.mediapreview.ChatDialogFragment
import com.yang.module_main.ui.activity.PublishDynamicActivity

class PublishDynamicCallbacks(
    private val activity: PublishDynamicActivity
) : ActivityResultCallback<Map<String, Boolean>>, BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result map falls through to the granted branch.
        if (result.isNotEmpty() && result.values.any { !it }) {
            // At least one permission was denied
            val callback = PublishDynamicHandler(activity, 1)
            ChatDialogFragment().apply { bindCallback = callback }
                .showSafely(activity.supportFragmentManager)
        } else {
            // All permissions granted
            activity.mViewBinding.uploadView.navigateToCreateMedia(activity)
        }
    }
    override fun onClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        // Positions outside the adapter's items return quietly; the item found is cast to String
        // before it is added as a topic.
        val title = activity.mDynamicTitleAdapter.items.getOrNull(position) ?: return
        activity.addTopic(title as String)

    }
}
