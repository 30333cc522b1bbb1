/*
 * Row holder wrapping an ImageItemBinding and keeping it for view access.
 */
package app.chat;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageItemBinding;

public final class LinearItemHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public LinearItemHolder(ImageItemBinding v) {
        // The root is cast to LinearLayout, so a different root type fails when the holder is
        // created.
        super((LinearLayout) v.rootLayout);
        this.binding = v;
    }
}
