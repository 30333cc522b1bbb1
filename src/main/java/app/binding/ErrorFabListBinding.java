/*
 * Binds the error_fab_list layout, a ConstraintLayout root with an ErrorReLoadView, a
 * FloatingActionButton and a RecyclerView. inflate creates the tree without a parent and passes it
 * to bind, which finds the three children in order and throws on the first missing one. The caller
 * attaches getRoot itself.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yang.lib_common.widget.ErrorReLoadView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

/**
 * 错误占位 + RecyclerView + 悬浮按钮类型，ConstraintLayout 根节点类型
 */
public final class ErrorFabListBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ErrorReLoadView errorView;

  public final FloatingActionButton addButton;

  public final RecyclerView recyclerView;

  public ErrorFabListBinding(
      ConstraintLayout rootLayout,
      ErrorReLoadView errorView,
      FloatingActionButton addButton,
      RecyclerView recyclerView
  ) {
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ErrorFabListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and nothing is attached, so the
    // caller must add getRoot or set it as content.
    return bind(inflater.inflate(R.layout.error_fab_list, null, false));
  }

  @NonNull
  public static ErrorFabListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Breaking out skips the return; for example, a layout without addButton stops there and
    // recyclerView is never looked up.
    missingId: {
      id = R.id.errorView;
      ErrorReLoadView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ErrorFabListBinding((ConstraintLayout) rootView, errorView, addButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
