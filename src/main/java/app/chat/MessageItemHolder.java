/*
 * Row holder using a ChatImageBinding's root as its item view and keeping the binding for later
 * access.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import binding.ChatImageBinding;

public final class MessageItemHolder extends RecyclerView.ViewHolder {
    public final ChatImageBinding binding;

    public MessageItemHolder(ChatImageBinding v) {
        super(v.rootView);
        this.binding = v;
    }
}
