/*
 * Holds a MultiRootBinding for a RecyclerView row; getRoot() must be a ShapeTextView here, or the
 * cast throws ClassCastException.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding;

import com.hjq.shape.view.ShapeTextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final MultiRootBinding binding;

    public TextViewHolder(final MultiRootBinding binding) {
        super((ShapeTextView) binding.getRoot());
        this.binding = binding;
    }
}
