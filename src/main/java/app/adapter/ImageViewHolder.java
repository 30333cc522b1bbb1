/*
 * Holds a MultiRootBinding for a RecyclerView row; getRoot() must return a ShapeLinearLayout here,
 * or construction throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final MultiRootBinding binding;

    public ImageViewHolder(final MultiRootBinding binding) {
        super((ShapeLinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
