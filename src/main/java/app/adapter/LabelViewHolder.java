/*
 * Holds a LabelRowBinding for a RecyclerView row, using its root field as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding2.LabelRowBinding;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final LabelRowBinding binding;

    public LabelViewHolder(final LabelRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
