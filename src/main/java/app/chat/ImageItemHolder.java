/*
 * Row holder using an ImageItemBinding's rootLayout as its item view and keeping the binding for
 * later access.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageItemBinding;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;
    public ImageItemHolder(ImageItemBinding v) {
        super(v.rootLayout);
        this.binding = v;
    }
}
