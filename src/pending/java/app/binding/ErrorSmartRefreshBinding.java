package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * 错误占位 + RecyclerView + SmartRefreshLayout 类型，LinearLayout 根节点类型
 */
public final class ErrorSmartRefreshBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final LinearLayout rootLayout;

  public final ErrorReLoadView errorView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * References are stored as passed; the refresh container is not connected to the list here.
   */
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
}
