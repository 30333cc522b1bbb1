package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * 错误占位 + RecyclerView + 刷新容器类型
 */
public final class ErrorRefreshBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final LinearLayout rootLayout;

  public final ErrorReLoadView errorView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * References are stored as passed; the refresh container and list are not linked to each other
   * here.
   */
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
}
