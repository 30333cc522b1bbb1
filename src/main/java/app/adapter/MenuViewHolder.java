/*
 * Holds an ImageItemBinding for a RecyclerView row; here getRoot() must be a ShapeLinearLayout,
 * otherwise construction throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageItemBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public MenuViewHolder(final ImageItemBinding binding) {
        super((ShapeLinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
