/*
 * Holds a ShapeItemBinding for a RecyclerView row, using its root field as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeItemBinding;

public final class RatingViewHolder extends RecyclerView.ViewHolder {
    public final ShapeItemBinding binding;

    public RatingViewHolder(final ShapeItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
