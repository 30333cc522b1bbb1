/*
 * Holds an ImageItemBinding for a RecyclerView row and hands its rootLayout to ViewHolder as the
 * item view.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.ImageItemBinding;

final public class DynamicItemHolder extends RecyclerView.ViewHolder {

    public DynamicItemHolder(ImageItemBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }


    public final ImageItemBinding binding;

}
