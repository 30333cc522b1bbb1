/*
 * Binds the image_text layout, a LinearLayout root with one ImageView, two ShapeTextViews and two
 * TextViews. inflate creates the tree, adds it to parent when asked and calls bind. bind finds the
 * five children in a fixed order and throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Instances made by bind hold views already checked non-null; the public constructor itself does
 * no checks.
 */
public final class ImageTextBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ImageView imageView;

  public final ShapeTextView primaryText;

  public final ShapeTextView secondaryText;

  public final TextView labelText;

  public final TextView captionText;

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

  /**
   * attachToParent true requires a non-null parent because addView is called on it; otherwise
   * parent is used only for the root's layout params.
   */
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Lookups run imageView, primaryText, secondaryText, labelText, captionText; with labelText
    // and captionText both absent, the message names labelText.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primaryText;
      ShapeTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      ShapeTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ImageTextBinding((LinearLayout) rootView, imageView, primaryText, secondaryText, labelText, captionText);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
