/*
 * Holds a ProfileBinding2 for a RecyclerView row, using its rootLayout field as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileBinding2;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding2 binding;

    public FooterViewHolder(final ProfileBinding2 binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
