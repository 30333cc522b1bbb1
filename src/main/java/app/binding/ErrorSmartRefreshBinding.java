/*
 * Binds the error_smart_refresh layout, a LinearLayout root with an ErrorReLoadView, a
 * RecyclerView and a SmartRefreshLayout. inflate creates it without a parent, and bind resolves
 * the three views in order, failing on the first absent one. getSmartRefreshLayout returns the
 * same object as the refreshLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.ErrorReLoadView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

/**
 * 错误占位 + RecyclerView + SmartRefreshLayout 类型，LinearLayout 根节点类型
 */
public final class ErrorSmartRefreshBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ErrorReLoadView errorView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public ErrorSmartRefreshBinding(
      LinearLayout rootLayout,
      ErrorReLoadView errorView,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout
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

  /** The refresh layout, under the name the evaluate-list callbacks use. */
  public SmartRefreshLayout getSmartRefreshLayout() {
    return refreshLayout;
  }

  @NonNull
  public static ErrorSmartRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from wherever the caller later adds it.
    return bind(inflater.inflate(R.layout.error_smart_refresh, null, false));
  }

  @NonNull
  public static ErrorSmartRefreshBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // A missing view breaks out with id on that view; a layout lacking both recyclerView and
    // refreshLayout reports recyclerView.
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
      // The view under R.id.refreshLayout must be a SmartRefreshLayout; a different class fails
      // here with ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ErrorSmartRefreshBinding((LinearLayout) rootView, errorView, recyclerView, refreshLayout);
    }
    // Resolves the id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
