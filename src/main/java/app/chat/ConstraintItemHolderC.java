/*
 * Row holder wrapping a PictureGroupBinding and keeping it for access to its views.
 */
package app.chat;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PictureGroupBinding;

public final class ConstraintItemHolderC extends RecyclerView.ViewHolder {
    public final PictureGroupBinding binding;
    public ConstraintItemHolderC(PictureGroupBinding v) {
        // The root must be a ConstraintLayout; any other root type fails this cast when the holder
        // is created.
        super((ConstraintLayout) v.rootLayout);
        this.binding = v;
    }
}
