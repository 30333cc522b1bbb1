package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * 错误占位 + RecyclerView + 悬浮按钮类型，ConstraintLayout 根节点类型
 */
public final class ErrorFabListBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final ErrorReLoadView errorView;

  public final FloatingActionButton addButton;

  public final RecyclerView recyclerView;

  /**
   * References are stored as passed; the error view and list are not linked here.
   */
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
}
