/*
 * Holds a PictureGroupBinding for a RecyclerView row; construction throws ClassCastException
 * unless the binding's root is a ConstraintLayout.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PictureGroupBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final PictureGroupBinding binding;

    public CardViewHolder(final PictureGroupBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
