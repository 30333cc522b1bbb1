/*
 * Wraps a LinearLayout root and its single ShapeEditText, found by R.id.edit_text; bind and
 * bindSecondary run the same lookup and differ only in the variant they store.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yang.module_main.R;

import com.hjq.shape.view.ShapeEditText;

/**
 * 单输入框类型
 */
public final class EditTextBinding implements ViewBinding {

  // 共用本类的布局编号
  public final int variant;

  public final LinearLayout rootLayout;

  public final ShapeEditText editText;

  public EditTextBinding(LinearLayout rootLayout, ShapeEditText editText, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.editText = editText;
  }

  @Override
  public final View getRoot() {
    // Every case returns rootLayout, so variant has no effect on the result here.
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  /**
   * rootView must be a LinearLayout containing R.id.edit_text. If the edit text is absent the
   * method throws before the root cast; a root of another class fails at the cast.
   */
  public static EditTextBinding bind(View rootView) {
    int id = R.id.edit_text;
    ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
    if (editText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return new EditTextBinding((LinearLayout) rootView, editText, 0);
  }

  public static EditTextBinding bindSecondary(View rootView) {
    int id = R.id.edit_text;
    ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
    if (editText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return new EditTextBinding((LinearLayout) rootView, editText, 1);
  }
}
