/*
 * Row holder for a ChatImageBinding, exposing the binding so callers can reach its child views.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import binding.ChatImageBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final ChatImageBinding binding;
    public ItemHolder(ChatImageBinding v) {
        super(v.rootView);
        this.binding = v;
    }
}
