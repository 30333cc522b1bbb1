/*
 * Holds a ShapeDetailBinding for a RecyclerView row; its root field must be a ShapeLinearLayout,
 * or the cast throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeDetailBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final ShapeDetailBinding binding;

    public ChipViewHolder(final ShapeDetailBinding binding) {
        super((ShapeLinearLayout) binding.root);
        this.binding = binding;
    }
}
