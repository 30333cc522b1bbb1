/*
 * Holds a PictureGroupBinding for a RecyclerView row; getRoot() must return a LinearLayout here,
 * or the cast throws ClassCastException.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PictureGroupBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final PictureGroupBinding binding;

    public SearchViewHolder(final PictureGroupBinding binding) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
