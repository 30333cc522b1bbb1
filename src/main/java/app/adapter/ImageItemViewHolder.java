package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBinding;

/**
 * Row holder of ImageListAdapter: keeps the image row's binding, whose root becomes the item view.
 */
public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ImageItemViewHolder(final ImageItemBinding binding) {
        // The binding root goes to super because the holder's item view must be that root.
        super(binding.getRoot());
        this.binding = binding;
    }
}
