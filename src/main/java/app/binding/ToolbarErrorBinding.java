/*
 * Binds the toolbar_error layout, a LinearLayout root with a CommonToolBar, an ErrorReLoadView, a
 * list, and content and footer areas with their text views. inflate builds the tree with no
 * parent, and bind resolves eleven children in order, throwing with the first missing id.
 * getBottomLayout returns the recyclerView field, not footerLayout, so both names lead to the same
 * list.
 */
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
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

/**
 * LinearLayout 根节点 + 工具栏 + 错误占位 ErrorReLoadView + 列表类型
 */
public final class ToolbarErrorBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final CommonToolBar toolBar;

  public final ErrorReLoadView errorView;

  public final ImageView iconImage;

  /**
   * contentLayout and footerLayout are both ShapeLinearLayouts, found by different ids.
   */
  public final ShapeLinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ShapeLinearLayout footerLayout;

  public final ShapeTextView submitText;

  public final ShapeTextView cancelText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Stores the references without checks; bind passes them in this order after confirming each is
   * non-null.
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

  /** The list above the footer; it gets the footer's height as bottom padding while the footer shows. */
  public final RecyclerView getBottomLayout() {
    // Same object as the recyclerView field, so padding set through either reference changes the
    // one list.
    return recyclerView;
  }

  /**
   * No parent is given, so the root's layout params come from wherever the caller later adds it.
   */
  @NonNull
  public static ToolbarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.toolbar_error, null, false));
  }

  /**
   * rootView must be a LinearLayout with all eleven ids; the cast is applied only after every
   * lookup passes.
   */
  @NonNull
  public static ToolbarErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Breaking out skips the return, so no partial binding is created; the throw names the id set
    // just before the break.
    missingId: {
      // toolBar is looked up first, so a layout missing it reports toolBar whatever else is
      // absent.
      id = R.id.toolBar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorReLoadView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // footerLayout is checked after recyclerView, so a layout missing both reports recyclerView.
      id = R.id.footerLayout;
      ShapeLinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.submitText;
      ShapeTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      ShapeTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // footerText is the last lookup and is reported only when every other view was found.
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ToolbarErrorBinding((LinearLayout) rootView, toolBar, errorView, iconImage, contentLayout, recyclerView, footerLayout, submitText, cancelText, titleText, subtitleText, footerText);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
