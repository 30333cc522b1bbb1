/*
 * Row holder for a time header; ChatAdapter.bindTimeLabel works on this same ItemHeaderBinding
 * type.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemHeaderBinding;

/**
 * 时间标签 item
 */
public final class TimeItemHolder extends RecyclerView.ViewHolder {
    public final ItemHeaderBinding binding;

    public TimeItemHolder(ItemHeaderBinding v) {
        super(v.rootView);
        this.binding = v;
    }
}
