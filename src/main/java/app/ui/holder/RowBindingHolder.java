/*
 * Keeps a MultiRootBinding with the RecyclerView view holder built on its root view.
 */
package app.ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding;

public final class RowBindingHolder extends RecyclerView.ViewHolder {
  public final MultiRootBinding binding;

  public RowBindingHolder(MultiRootBinding binding) {
    // Throws ClassCastException if rootView is not a ConstraintLayout.
    super((ConstraintLayout) binding.rootView);
    this.binding = binding;
  }
}
