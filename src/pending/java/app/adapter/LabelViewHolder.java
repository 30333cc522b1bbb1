package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LabelBinding;

/**
 * Holds the binding for bind code; root becomes the item view.
 */
public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final LabelBinding binding;

    public LabelViewHolder(final LabelBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
