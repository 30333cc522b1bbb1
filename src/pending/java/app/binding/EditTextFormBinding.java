package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * 表单输入类型：三个输入框 + 三个文本
 */
public final class EditTextFormBinding implements ViewBinding {

  /**
   * Root of the form, returned by getRoot.
   */
  public final ShapeLinearLayout rootLayout;

  public final ShapeEditText nameEdit;

  public final ShapeEditText phoneEdit;

  public final ShapeEditText emailEdit;

  public final ShapeTextView saveText;

  public final ShapeTextView clearText;

  public final ShapeTextView resetText;

  /**
   * The three edits and three texts share types, so their argument order alone decides which field
   * gets which view.
   */
  public EditTextFormBinding(
      ShapeLinearLayout rootLayout,
      ShapeEditText nameEdit,
      ShapeEditText phoneEdit,
      ShapeEditText emailEdit,
      ShapeTextView saveText,
      ShapeTextView clearText,
      ShapeTextView resetText
  ) {
    this.rootLayout = rootLayout;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.emailEdit = emailEdit;
    this.saveText = saveText;
    this.clearText = clearText;
    this.resetText = resetText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
