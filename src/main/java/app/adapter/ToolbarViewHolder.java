/*
 * Holds a PictureGroupBinding for a RecyclerView row; getRoot() must return a ShapeLinearLayout
 * here, otherwise the cast throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PictureGroupBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ToolbarViewHolder extends RecyclerView.ViewHolder {
    public final PictureGroupBinding binding;

    public ToolbarViewHolder(final PictureGroupBinding binding) {
        super((ShapeLinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
