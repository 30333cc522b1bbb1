/*
 * Holds a SwitchableBinding for a RecyclerView row; getRoot() must be a ShapeLinearLayout, or
 * construction throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchableBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final SwitchableBinding binding;

    public TagViewHolder(final SwitchableBinding binding) {
        super((ShapeLinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
