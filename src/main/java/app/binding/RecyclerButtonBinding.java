/*
 * Binds the recycler_button layout, a ShapeLinearLayout root with a RecyclerView and a
 * ShapeButton. inflate builds the tree, adds it to parent on request and calls bind, which finds
 * both children and throws, naming the first missing one.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * RecyclerView + 按钮类型
 */
public final class RecyclerButtonBinding implements ViewBinding {

  public final ShapeLinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ShapeButton actionButton;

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

  /**
   * When attachToParent is true parent must be non-null, since addView is called on it; otherwise
   * it only gives the root layout params.
   */
  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // If recyclerView is absent the block exits at once, so actionButton is not checked and the
    // message names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ShapeButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ShapeLinearLayout throws
      // ClassCastException.
      return new RecyclerButtonBinding((ShapeLinearLayout) rootView, recyclerView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
