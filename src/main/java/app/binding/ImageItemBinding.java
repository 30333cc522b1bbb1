/*
 * Inflates the item_rv_image layout against a parent without attaching it, checks for
 * R.id.iv_image, and wraps the LinearLayout root and that image; there is no separate bind method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yang.module_main.R;

public final class ImageItemBinding implements ViewBinding {

  // 共用本类的布局编号
  public final int variant;

  public final LinearLayout rootLayout;

  public final ImageView imageView;

  public ImageItemBinding(LinearLayout rootLayout, ImageView imageView, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    // All cases return rootLayout, so the variant stored at construction does not change the
    // result.
    switch (variant) {
      case 0:
        return rootLayout;
      case 1:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  /**
   * parent only provides layout params, as attachToRoot is false; the returned item is left for
   * the caller to attach.
   */
  public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_rv_image, parent, false);
    int id = R.id.iv_image;
    ImageView imageView = ViewBindings.findChildViewById(view, id);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(view.getResources().getResourceName(id)));
    }
    return new ImageItemBinding((LinearLayout) view, imageView, 1);
  }
}
