/*
 * Creates image rows by inflating a layout and checking that its ShapeableImageView child exists.
 * It then wraps the ConstraintLayout root in a holder imported as ClickListener. onBind only casts
 * and sets no content.
 */
package app.adapter2

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.yang.lib_common.data.LocalImageData
import app.util.ViewInflater
import app.ui.list.BaseViewHolder as ClickListener
import com.chad.library.adapter4.BaseMultiItemAdapter

class PlainImageDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClickListener(
            ViewInflater.inflate(
                parent,
                2131558577,
                parent,
                false
            ).let { rootView ->
                ViewBindings.findChildViewById<ShapeableImageView>(rootView, 2131362218)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + rootView.resources.getResourceName(2131362218)
                    )
                // The found child is discarded, and let returns the root. The lookup only makes
                // inflation fail early, naming the missing id.
                rootView
            } as ConstraintLayout
        )
    }

    /**
     * Only casts: a wrong holder or item type throws ClassCastException, a null item passes, and
     * the row keeps its inflated appearance.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as ClickListener
        item as LocalImageData?
    }
}
