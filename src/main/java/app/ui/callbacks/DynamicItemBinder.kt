/*
 * Binds one string item into a list cell as a function object, with the behavior picked by the
 * kind given at construction. Kind 0 fills a topic row and wires its delete icon to an
 * ActionCallback on the publish screen. Kind 1 and every other kind show the item as the cell's
 * text and send clicks to a ChatClickHandler on the matching search screen. Each branch casts the
 * activity, so the activity must be the type its kind expects.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.adapter.ActionCallback
import app.chat.ui.ChatClickHandler
import app.common.AppUtils2
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.ui.activity.PublishDynamicActivity
import com.yang.module_main.ui.activity.SearchDynamicActivity
import com.yang.module_main.ui.activity.SearchWareActivity

class DynamicItemBinder(
    val activity: BaseActivity<*, *>,
    val kind: Int,
) : (View, Int, String, List<String>) -> Unit {
    override fun invoke(
        view: View,
        index: Int,
        item: String,
        data: List<String>,
    ) {
        when (kind) {
            0 -> {
                // Binds the topic item: a delete icon and the topic label
                var id = 2131362208
                val deleteIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                if (deleteIcon != null) {
                    // The id is reassigned before the second lookup so that, if the label is
                    // missing, the error below names the label's id rather than the icon's.
                    id = 2131362707
                    val topicLabel = ViewBindings.findChildViewById<ShapeTextView>(view, id)
                    if (topicLabel != null) {
                        // The root must be a ShapeLinearLayout, or this cast throws.
                        view as ShapeLinearLayout
                        topicLabel.text = item
                        AppUtils2.setThrottledClick(
                            deleteIcon,
                            ActionCallback(
                                activity as PublishDynamicActivity,
                                index,
                                2,
                            ),
                        )
                        // Returning here skips the throw, which is reached only when a lookup
                        // fails.
                        return
                    }
                }
                // Here id holds whichever lookup failed: the first value if the icon is missing,
                // the second if the label is.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                view.setOnClickListener(
                    ChatClickHandler(
                        activity as SearchDynamicActivity,
                        item,
                        5,
                    ),
                )

                (view as ShapeTextView).text = item
            }

            else -> {
                // Any kind other than 0 or 1 lands here and expects a SearchWareActivity.
                view.setOnClickListener(
                    ChatClickHandler(
                        activity as SearchWareActivity,
                        item,
                        6,
                    ),
                )

                (view as ShapeTextView).text = item
            }
        }
    }
}
