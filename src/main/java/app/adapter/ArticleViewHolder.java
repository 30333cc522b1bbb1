/*
 * Wraps a SearchBarBinding as a RecyclerView item, using its rootLayout as the item view and
 * keeping the binding reachable.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final SearchBarBinding binding;

    public ArticleViewHolder(final SearchBarBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
