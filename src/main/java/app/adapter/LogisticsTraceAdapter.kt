/*
 * Shows logistics trace entries as list rows, each with a description and a formatted time.
 * onCreateViewHolder inflates the row, requires three child views and wraps two of them in a
 * PictureGroupBinding held by a CardViewHolder. onBindViewHolder casts back to that holder and
 * fills both views from one LogisticsTraceDetail.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import app.common.AppUtils2
import app.ui.binding.PictureGroupBinding
import app.util.ViewInflater
import com.hjq.shape.view.ShapeTextView
import com.yang.module_main.data.LogisticsTraceDetail
import java.util.Date

class LogisticsTraceAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // A null item leaves the row untouched, so a recycled holder keeps whatever it showed
        // before.
        val traceHolder = holder as CardViewHolder
        (item as LogisticsTraceDetail?)?.let { detail ->
            with(traceHolder.binding) {
                // The target view is passed to highlightSensitiveText together with the
                // description and a colour, and nothing is assigned here, so that call is what
                // fills the first view.
                AppUtils2.highlightSensitiveText(
                    firstView as TextView,
                    detail.desc,
                    context.getColor(2131099732)
                )
                (secondView as ShapeTextView).text = AppUtils2.formatRelativeTime(
                    Date(detail.time),
                    "yyyy.MM.dd HH:mm:ss"
                )
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558557, parent, false)
        // missingId is set before each lookup, so the throw at the end names the first of the
        // three views that is absent.
        var missingId = 2131362494
        val contentView = ViewBindings.findChildViewById<TextView>(view, 2131362494)
        if (contentView != null) {
            missingId = 2131362497
            val timeView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362497)
            if (timeView != null) {
                missingId = 2131362498
                // This third view must exist but is not passed into the binding.
                if (ViewBindings.findChildViewById<ShapeTextView>(view, 2131362498) != null) {
                    val layout = view as ConstraintLayout
                    val binding = PictureGroupBinding(layout, contentView, timeView, 1)
                    return CardViewHolder(binding)
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // recorded ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
