/*
 * Holds a ShapeImageBinding for a RecyclerView row; its root must be a ShapeLinearLayout, or the
 * cast throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeImageBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final ShapeImageBinding binding;

    public ButtonViewHolder(final ShapeImageBinding binding) {
        super((ShapeLinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
