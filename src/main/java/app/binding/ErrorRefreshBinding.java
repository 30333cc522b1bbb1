/*
 * Binds the error_refresh layout, a LinearLayout root holding an ErrorReLoadView, a RecyclerView
 * and a SwipeRefreshLayout. inflate builds the tree, adds it to parent only if asked, and calls
 * bind. bind looks the three views up in order and throws, naming the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ErrorReLoadView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * 错误占位 + RecyclerView + 刷新容器类型
 */
public final class ErrorRefreshBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ErrorReLoadView errorView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public ErrorRefreshBinding(
      LinearLayout rootLayout,
      ErrorReLoadView errorView,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout
  ) {
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; otherwise
   * it only lends layout params to the root.
   */
  @NonNull
  public static ErrorRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorRefreshBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Each null result jumps past the return to the throw, so an error names one id only: the
    // earliest missing in lookup order.
    missingId: {
      id = R.id.errorView;
      ErrorReLoadView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; another root class throws ClassCastException
      // here after all lookups pass.
      return new ErrorRefreshBinding((LinearLayout) rootView, errorView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
