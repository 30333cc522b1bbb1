/*
 * Wraps a FeedbackBinding as a RecyclerView item, with its root view as the item view and the
 * binding kept public.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FeedbackBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final FeedbackBinding binding;

    public BannerViewHolder(final FeedbackBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
