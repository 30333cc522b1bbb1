/*
 * Holds a ShapeDetailBinding for a RecyclerView row; its root field is cast to ShapeLinearLayout,
 * so any other view type throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeDetailBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final ShapeDetailBinding binding;

    public GalleryViewHolder(final ShapeDetailBinding binding) {
        super((ShapeLinearLayout) binding.root);
        this.binding = binding;
    }
}
