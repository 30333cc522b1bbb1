package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for an image-and-text layout whose root is a LinearLayout.
 */
public final class ImageTextBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ImageView imageView;

  public final ShapeTextView primaryText;

  public final ShapeTextView secondaryText;

  public final TextView labelText;

  public final TextView captionText;

  /**
   * The two ShapeTextViews and the two TextViews are each the same type, so their argument order
   * decides which field gets which view.
   */
  public ImageTextBinding(
      LinearLayout rootLayout,
      ImageView imageView,
      ShapeTextView primaryText,
      ShapeTextView secondaryText,
      TextView labelText,
      TextView captionText
  ) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.labelText = labelText;
    this.captionText = captionText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
