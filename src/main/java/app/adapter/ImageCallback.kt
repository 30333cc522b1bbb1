/*
 * Handles a single value in one of three ways chosen by kind. Kind 0 opens an ImagePreviewDialog
 * on the given URL list at the tapped index, using OrderCommentAdapter's fragment manager. Kind 1
 * treats value as an error and removes the owner Runnable from the view host's pending callbacks.
 * Kind 2 passes the error to the TaskCallback's callback unless state is the cancelled state.
 */
package app.adapter

import androidx.fragment.app.FragmentManager
import app.mediapreview.ImagePreviewDialog
import com.yang.module_main.ui.activity.show
import app.task.TaskCallback
import app.task.TaskErrorHandler
import app.task.TaskStates
import app.widget.ViewHost

internal class ImageCallback(val state: Any?, val owner: Any?, val kind: Int) : Function1<Any?, Unit> {

    /**
     * This constructor always selects kind 2.
     */
    constructor(state: Any?, owner: TaskCallback, handler: TaskErrorHandler) : this(state, owner, 2)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state as List<String>
                // value is a Number index into state; for example, 2 previews the third URL.
                val index = (value as Number).toInt()
                val fragmentManager: FragmentManager = (owner as OrderCommentAdapter).fragmentManager
                ImagePreviewDialog(state, index).show(fragmentManager)
            }

            1 -> {
                value as Throwable
                (state as ViewHost).view.removeCallbacks(
                    owner as Runnable
                )
            }

            else -> {
                value as Throwable
                // Kind 2: a cancelled state is ignored; in any other state the task's callback
                // gets the error.
                if (state !== TaskStates.cancelled) {
                    val callback = (owner as TaskCallback).callback as (Throwable) -> Unit
                    callback(value)
                }
            }
        }
    }
}
