/*
 * Holds a ShapeImageBinding for a RecyclerView row; the binding's getRoot() must be a
 * ConstraintLayout here, or the cast throws ClassCastException.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeImageBinding;

public final class OrderCommentViewHolder extends RecyclerView.ViewHolder {
    public final ShapeImageBinding binding;

    public OrderCommentViewHolder(final ShapeImageBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
