/*
 * Keeps a SwitchableBinding with the RecyclerView view holder built on its container view.
 */
package app.ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchableBinding;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
  public final SwitchableBinding binding;

  public ItemBindingHolder(SwitchableBinding binding) {
    // Throws ClassCastException if container is not a ConstraintLayout.
    super((ConstraintLayout) binding.container);
    this.binding = binding;
  }
}
