/*
 * Holds a ProfileBinding for a RecyclerView row, with getRoot() as the item view and the binding
 * kept public.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileBinding;

public final class DynamicMessageViewHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding binding;

    public DynamicMessageViewHolder(final ProfileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
