/*
 * Holds an ImageItemBinding for a RecyclerView row; getRoot() must return a LinearLayout,
 * otherwise the cast throws ClassCastException.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageItemBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public ListViewHolder(final ImageItemBinding binding) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
