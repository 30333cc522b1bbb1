/*
 * Row holder wrapping a ShapeImageBinding and keeping it for access to its views.
 */
package app.chat;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeImageBinding;

public final class ConstraintItemHolderB extends RecyclerView.ViewHolder {
    public final ShapeImageBinding binding;
    public ConstraintItemHolderB(ShapeImageBinding v) {
        // The root must be a ConstraintLayout; any other type fails this cast when the holder is
        // created.
        super((ConstraintLayout) v.rootLayout);
        this.binding = v;
    }
}
