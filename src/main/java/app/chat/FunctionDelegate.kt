/*
 * Shows FunctionData items in a BaseQuickAdapter, each cell holding an icon and a name.
 * onCreateViewHolder inflates the cell, requires an ImageView and a TextView, and wraps them in a
 * PictureGroupBinding held by ConstraintItemHolderC, imported here as FunctionHolder.
 * onBindViewHolder copies icon and name from the item into those two views.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.PictureGroupBinding
import app.chat.ConstraintItemHolderC as FunctionHolder
import com.yang.module_message.data.FunctionData
import com.chad.library.adapter4.BaseQuickAdapter
import android.content.Context

class FunctionDelegate : BaseQuickAdapter<FunctionData, FunctionHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): FunctionHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558556, parent, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Both child views are required; if either is missing, a NullPointerException names its
        // resource.
        val firstView = ViewBindings.findChildViewById<ImageView>(view, 2131362217) ?: missingView(2131362217)
        val secondView = ViewBindings.findChildViewById<TextView>(view, 2131362682) ?: missingView(2131362682)
        // The root must be a ConstraintLayout, or this cast throws.
        val binding = PictureGroupBinding(view as ConstraintLayout, firstView, secondView, 4)
        return FunctionHolder(binding)
    }

    /**
     * The casts on firstView and secondView must match the views passed in onCreateViewHolder, and
     * icon must be a drawable resource id; a null item leaves the cell unchanged.
     */
    override fun onBindViewHolder(holder: FunctionHolder, position: Int, item: FunctionData?) {
        val binding = holder.binding
        item?.run {
            (binding.firstView as ImageView).setImageResource(icon)
            (binding.secondView as TextView).text = name
        }

    }

}
