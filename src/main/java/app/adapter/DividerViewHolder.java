/*
 * Holds a ShapeDetailBinding for a RecyclerView row, passing the view from getRoot() to the base
 * holder as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeDetailBinding;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public final ShapeDetailBinding binding;

    public DividerViewHolder(final ShapeDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
