/*
 * Holds a VideoDetailBinding for a RecyclerView row, with its root field as the item view and the
 * binding kept public.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VideoDetailBinding;

public final class VideoDetailViewHolder extends RecyclerView.ViewHolder {
    public final VideoDetailBinding binding;

    public VideoDetailViewHolder(final VideoDetailBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
