/*
 * Binds each WareTypeData item to a row holding an image and a name. onCreateViewHolder finds both
 * child views and wraps them in a PictureGroupBinding held by a BindingHolder. onBindViewHolder
 * loads the image through ImageLoader and sets the name.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.ImageLoader
import app.ui.binding.PictureGroupBinding
import app.util.ViewInflater
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.yang.module_main.data.WareTypeData
import viewholder.BindingHolder

/**
 * Shows each WareTypeData item as an image and a name (the image grid of WareTypeActivity; the
 * text list beside it is WareTypeAdapter).
 */
class WareImgTypeAdapter : BaseQuickAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * The holder must be a BindingHolder whose binding is a PictureGroupBinding; a null item
     * returns before anything is loaded.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val binding = (holder as BindingHolder).binding as PictureGroupBinding
        val navItem = item as WareTypeData? ?: return

        ImageLoader.loadImage(context, navItem.image, binding.firstView as ShapeableImageView)
        (binding.secondView as TextView).text = navItem.name
    }

    /**
     * missingId follows the lookup in progress, so the exception names the image view if it is
     * absent and otherwise the name view. The root must be a ShapeLinearLayout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558588, parent, false)
        var missingId = 2131362218
        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362218)
        if (imageView != null) {
            missingId = 2131362654
            val nameText = ViewBindings.findChildViewById<TextView>(view, 2131362654)
            if (nameText != null) {
                val layout = view as ShapeLinearLayout
                return BindingHolder(PictureGroupBinding(layout, imageView, nameText, 3))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
