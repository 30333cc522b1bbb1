/*
 * Exposes the three edit fields and three text views of the edit_text_form layout as typed fields
 * under a ShapeLinearLayout root. inflate creates the tree, adds it to parent on request and
 * delegates to bind. bind looks up the six children in declaration order and throws, naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * 表单输入类型：三个输入框 + 三个文本
 */
public final class EditTextFormBinding implements ViewBinding {

  public final ShapeLinearLayout rootLayout;

  public final ShapeEditText nameEdit;

  public final ShapeEditText phoneEdit;

  public final ShapeEditText emailEdit;

  public final ShapeTextView saveText;

  public final ShapeTextView clearText;

  public final ShapeTextView resetText;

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

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent still supplies the root's layout params.
   */
  @NonNull
  public static EditTextFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.edit_text_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a ShapeLinearLayout and all six ids resolve; the returned binding
   * never holds a null view.
   */
  @NonNull
  public static EditTextFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // A failed lookup leaves this block with id still set to that view, so a form lacking both
    // phoneEdit and resetText reports phoneEdit.
    missingId: {
      id = R.id.nameEdit;
      ShapeEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      ShapeEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      ShapeEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.saveText;
      ShapeTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.clearText;
      ShapeTextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.resetText;
      ShapeTextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      return new EditTextFormBinding((ShapeLinearLayout) rootView, nameEdit, phoneEdit, emailEdit, saveText, clearText, resetText);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
