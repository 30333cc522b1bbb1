/*
 * Holds a root view and a title TextView for layouts whose roots have different classes; getRoot
 * picks a cast by variant.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class MultiRootBinding implements ViewBinding {
  // 几个布局共用本类，按此值决定根视图的类型
  public final int variant;

  public final View rootView;

  public final TextView titleText;

  public MultiRootBinding(View rootView, TextView titleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    // Casts rootView as ShapeLinearLayout for 0, ShapeTextView for 1 and ConstraintLayout for any
    // other value; a mismatched root fails with ClassCastException here, not in the constructor.
    switch (variant) {
      case 0:
        return (ShapeLinearLayout) rootView;
      case 1:
        return (ShapeTextView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
