package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * RecyclerView + 按钮类型
 */
public final class RecyclerButtonBinding implements ViewBinding {

  /**
   * Root view returned by getRoot; the RecyclerView and button are children in this layout.
   */
  public final ShapeLinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ShapeButton actionButton;

  /**
   * Plain holder: references are stored as passed, with no lookup or null check.
   */
  public RecyclerButtonBinding(
      ShapeLinearLayout rootLayout,
      RecyclerView recyclerView,
      ShapeButton actionButton
  ) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
