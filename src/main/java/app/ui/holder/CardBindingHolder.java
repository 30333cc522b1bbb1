/*
 * Keeps an ImageItemBinding with the RecyclerView view holder built on its root layout.
 */
package app.ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageItemBinding;

public final class CardBindingHolder extends RecyclerView.ViewHolder {
  public final ImageItemBinding binding;

  public CardBindingHolder(ImageItemBinding binding) {
    // Throws ClassCastException if rootLayout is not a ConstraintLayout.
    super((ConstraintLayout) binding.rootLayout);
    this.binding = binding;
  }
}
