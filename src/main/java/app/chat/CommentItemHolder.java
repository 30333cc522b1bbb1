/*
 * Row holder wrapping a CommentBinding; its rootLayout becomes the item view and the binding stays
 * reachable for updates.
 */
package app.chat;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CommentBinding;

public final class CommentItemHolder extends RecyclerView.ViewHolder {
    public final CommentBinding binding;
    public CommentItemHolder(CommentBinding v) {
        super(v.rootLayout);
        this.binding = v;
    }
}
