package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * LinearLayout 根节点 + 工具栏 + 错误占位 ErrorReLoadView + 列表类型
 */
public final class ToolbarErrorBinding implements ViewBinding {

  /**
   * Root of the layout; every other field is a view inside it.
   */
  public final LinearLayout rootLayout;

  public final CommonToolBar toolBar;

  public final ErrorReLoadView errorView;

  public final ImageView iconImage;

  public final ShapeLinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ShapeLinearLayout footerLayout;

  public final ShapeTextView submitText;

  public final ShapeTextView cancelText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Twelve views are stored in parameter order; swapping two of the same type, such as the
   * ShapeTextViews or the TextViews, compiles but binds the wrong view.
   */
  public ToolbarErrorBinding(
      LinearLayout rootLayout,
      CommonToolBar toolBar,
      ErrorReLoadView errorView,
      ImageView iconImage,
      ShapeLinearLayout contentLayout,
      RecyclerView recyclerView,
      ShapeLinearLayout footerLayout,
      ShapeTextView submitText,
      ShapeTextView cancelText,
      TextView titleText,
      TextView subtitleText,
      TextView footerText
  ) {
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.errorView = errorView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
